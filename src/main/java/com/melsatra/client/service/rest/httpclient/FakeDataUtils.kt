/*
 * Builds synthetic motion events and AI-label descriptions from real device events.
 * getDeviceEventList copies the storage key of the first real event into 21 fake events, one for
 * each of the seven label masks repeated three times. It records the real event's alert time and
 * the fakes per serial number in eventsMap. getDeviceEventDetailRequest later maps any fake alert
 * time back to that real time, so it only redirects after a list call for the same serial.
 * getDeviceEventDetail fills an event's description and mask from getDescriptionAILabels. That
 * method uses a fixed-seed Random, so the same alarm ID always gives the same labels.
 */
package com.melsatra.client.service.rest.httpclient

import com.melsatra.client.packet.rest.DeviceEventDetailRequest
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.NvDetectedObject
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest
import com.melsatra.client.utils.JSONCompatUtils
import org.json.JSONObject
import java.util.Random
import java.util.UnknownFormatFlagsException

object FakeDataUtils {

    var ENABLED = false
    /**
     * Keyed by serial number; each list call replaces the entry for that serial.
     */
    private var eventsMap: MutableMap<String, Pair<Long, List<NVLocalDeviceAllEvent>>> = HashMap()
    /**
     * Each label owns one bit, so masks can be combined with OR; "-" has no bit and stands for no
     * label.
     */
    private val labelMasksMap = mapOf(
        "-" to 0b00000,
        "person" to 0b00001,
        "pet" to 0b00010,
        "vehicle" to 0b00100,
        "package" to 0b01000,
        "animal" to 0b10000,
        "bird" to 0b100000
    )

    fun getDeviceEventList(request: DeviceAllEventRequest, events: List<NVLocalDeviceAllEvent>?): List<NVLocalDeviceAllEvent>? {
        // Null or empty input yields an empty list and records nothing in eventsMap.
        if (events.isNullOrEmpty()) return emptyList()

        val masksList = labelMasksMap.entries.toList()
        val masksCount = masksList.size

        val faked = mutableListOf<NVLocalDeviceAllEvent>()
        // Truncates the current time to whole seconds in milliseconds, for example 1700000123456
        // becomes 1700000123000.
        val base = (System.currentTimeMillis() / 1000 * 1000)
        val type = NVDeviceEventTypeV2.NEW_MOTION.code
        // Throws NoSuchElementException if no event has a pic containing ':'.
        val firstEvent = events.first { !it.pic.isNullOrEmpty() && it.pic.contains(":") }

        val serialNumber: String = request.serialNumber
        // Expects pic in the form region:key; a pic with more than one ':' keeps only the first
        // two parts.
        val (region, eventKey) = firstEvent.pic.split(":")
        // The key's first '/' part is the old alarm ID and the second must equal the requested
        // serial number, otherwise an exception is thrown.
        val (oldAlarmID, sn) = eventKey.split("/")
        if (sn != serialNumber) throw UnknownFormatFlagsException("key:$eventKey")
        // Needs at least four '/' parts in the key, or subList throws IndexOutOfBoundsException.
        val (source, dateTime) = eventKey.split("/").subList(2, 4)
        // Seven masks times three gives 21 events, with the masks cycling in map order, so i = 8
        // gets "pet".
        for (i in 0 until masksCount * 3) {
            val event = NVLocalDeviceAllEvent()
            val labelMask = masksList[i % masksCount]
            val (new_label, value) = labelMask
            // Each fake is 100 ms earlier than the one before, so the last one (i = 20) sits at
            // base - 2000.
            event.alertTime = base - 100 * i.toLong()
            event.type = type
            event.pic = "$region:$oldAlarmID/$serialNumber/$source/$dateTime"
            event.status = NVDeviceEventStatus.NORMAL
            event.labelMask = value
            faked.add(event)
        }
        eventsMap[serialNumber] = Pair(firstEvent.alertTime, faked)
        // The fakes come before the real events in the returned list.
        return faked + events
    }

    fun getRandomDescription(labelName: String, objectIndex: Int): String {
        // The fixed seed gives the same count, one to three, on every call.
        val r = Random(4)
        val n = 1 + r.nextInt(3)

        // For example, labelName "pet", index 1 and n = 2 give "pet-1-0 | pet-1-1".
        return (0 until n).map { "$labelName-$objectIndex-$it" }.joinToString(separator = " | ")
    }

    fun getDescriptionAILabels(alarmID: String): Pair<Int, Map<String, List<NvDetectedLabel>>> {
        // The fixed seed makes the result depend only on alarmID: two to four groups, each with
        // one to three random label picks.
        val r = Random(1)
        var labelMask = 0b0
        val map = HashMap<String, List<NvDetectedLabel>>()
        val masksList = labelMasksMap.entries.toList()
        (0 until (r.nextInt(3) + 2)).forEach { aiLabelIndex ->
            val labels = mutableListOf<NvDetectedLabel>()
            (0 until (r.nextInt(3) + 1)).forEach { i ->
                val (label, mask) = masksList[r.nextInt(masksList.size)]

                // Picks of "-" add neither a bit nor a label, so a group's list can end up empty.
                if (label != "-") {
                    labelMask = labelMask or mask
                    val objects = mutableListOf<NvDetectedObject>()
                    (0 until (r.nextInt(3) + 1)).forEach { j ->
                        objects.add(
                            NvDetectedObject(
                                r.nextFloat(),
                                r.nextFloat(),
                                r.nextFloat(),
                                r.nextFloat(),
                                r.nextInt(100), getRandomDescription(label, j)
                            )
                        )
                    }
                    labels.add(NvDetectedLabel(label, objects))
                }
            }
            // Keys are the alarm ID with the group index appended, for example "abc0", "abc1".
            map["$alarmID$aiLabelIndex"] = labels
        }
        return Pair(labelMask, map)
    }

    /**
     * Replaces the alert time of a faked event with the alert time of the event it was derived from.
     */
    fun getDeviceEventDetailRequest(request: DeviceEventDetailRequest): DeviceEventDetailRequest {
        // An unknown serial yields time 0 and no events, so the request is returned unchanged.
        val (time, events) = eventsMap[request.serialNumber] ?: Pair(0L, emptyList())
        // Matches on alert time alone; the new request keeps the serial number and region but uses
        // the real event's time.
        return if (events.any { it.alertTime == request.alertTime })
            DeviceEventDetailRequest(request.serialNumber, time, request.region)
        else {
            request
        }
    }

    fun getAILabelsMap(
        aiLabels: Map<String, List<NvDetectedLabel>>?,
        keyTimeMap: List<Pair<String, Long>>
    ): Map<String, List<NvDetectedLabel>>? {
        if (aiLabels.isNullOrEmpty()) return aiLabels
        return aiLabels
    }

    fun getDeviceEventDetail(event: NVLocalDeviceAllEvent): NVLocalDeviceAllEvent {
        // Falls back to the part of pic between ':' and the first '/'.
        val oldAlarmID = if (event.alarmID.isNullOrEmpty()) {
            // Uses the first '/'-separated part of pic after the region, which is the old alarm ID.
            event.pic.substringAfter(":").split("/")[0]
        } else {
            event.alarmID
        }
        val (labelMask, aiLabels) = getDescriptionAILabels(oldAlarmID)
        // A null description starts as an empty JSON object; other keys are kept, and aiLabels is
        // stored as a JSON string rather than a nested object.
        val description = JSONObject(event.description ?: "{}")
        description.put("aiLabels", JSONCompatUtils.toJSONString(aiLabels))
        event.description = description.toString()
        // Overwrites the event's existing mask with the bits of the generated labels, then returns
        // the same, now changed, object.
        event.labelMask = labelMask
        return event
    }
}
