/*
 * Builds paged list requests for a device's continuous video recordings and orders the returned
 * recordings by timestamp.
 */
package com.melsatra.client.service.cloudstorage

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecording
import com.melsatra.client.packet.rest.local.pojo.DeviceContinuousVideoRecordingListRequest

import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.math.min

object CvrStreamUtils {

    @JvmOverloads
    fun createCvrListRequest(
        device: NVLocalDeviceNode,
        startTimeMills: Long, endTimeMills: Long,
        startKey: String? = null,
        region: String? = null
    ): DeviceContinuousVideoRecordingListRequest {
        // The end time is capped at seven hours ahead of the local clock
        val currentTimeMillis = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(7)
        // serialNumber!! throws if the device has no serial. The page size is fixed at 200, and a
        // null region falls back to the device's own region. For example, an end time a day in the
        // future is reduced to now plus seven hours.
        return DeviceContinuousVideoRecordingListRequest(
            device.serialNumber!!,
            startTimeMills,
            min(endTimeMills, currentTimeMillis),
            startKey,
            200,
            region ?: device.region
        )
    }

    /**
     * Sorts ascending by timestamp into a new list; sortedBy is stable, so equal timestamps keep
     * their input order, and the input list is left unchanged.
     */
    @JvmStatic
    fun sortCvrVideoList(objectList: List<DeviceContinuousVideoRecording>): List<DeviceContinuousVideoRecording> {
        return objectList.sortedBy { it.timestamp }.toMutableList()
    }
}
