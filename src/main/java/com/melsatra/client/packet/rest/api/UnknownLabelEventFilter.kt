/*
 * Keeps motion events whose detections fall outside a known set. Events whose type
 * MOTION_DETECTIONS does not support are dropped first. Undescribed events are judged by labelMask
 * against knownLabelsMasks. Described events are judged by their aiLabels names against
 * knownLabels or, when aiLabels are absent, by the content code.
 */
package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.utils.containsAnyBit

internal class UnknownLabelEventFilter(
    private val knownLabelsMasks: Int,
    private val mapper: ObjectMapper,
    private val knownLabels: List<String>) : (NVLocalDeviceAllEvent) -> Boolean {
    override fun invoke(e: NVLocalDeviceAllEvent): Boolean {
        if (!DeviceEventCategory.MOTION_DETECTIONS.supportEventType(e.type)) return false
        if (e.description.isNullOrEmpty()) {
            // The result is the negation of containsAnyBit applied to knownLabelsMasks and the
            // event's labelMask.
            return !(knownLabelsMasks containsAnyBit e.labelMask)
        }

        val jsonNode = mapper.readTree(e.description)

        if (!jsonNode.has("aiLabels")) {
            return if (jsonNode.has("content")) {
                val c = jsonNode.get("content").asInt()
                // Content 1 or 2 counts as known, so the event is rejected; any other code, or no
                // content field, keeps it.
                if (c == 1 || c == 2) false else true
            } else {
                true
            }
        }

        val jNode = mapper.readTree(e.description)
        if (!jNode.has("aiLabels")) return true
        val labels = NvDetectedLabel.deserializeMap(jNode.get("aiLabels").toString())
        // A null or empty label map counts as unknown, so the event is kept.
        val known = if (labels.isNullOrEmpty()) false
        else labels.values.any {
            it.any {
                knownLabels.contains(it.name)
            }
        }
        return !known
    }

}
