/*
 * Static helpers for event history: one fetches a single event's detail through the history API,
 * and two convert between plain file path lists and VideoSource lists.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.content.Context
import com.melsatra.client.packet.rest.DeviceEventDetailRequest
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.mynetvue4.api.history
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import kotlin.jvm.JvmStatic

object EventDetailUtils {

    @JvmStatic
    @Throws(NVAPIException::class)
    fun getEventDetail(context: Context?, device: NVLocalDeviceNode, alertTime:Long): NVLocalDeviceAllEvent {
        // The event is identified by the device serial number, the alert time and the region that
        // HistoryUtils derives for the device; NVAPIException is passed on to the caller.
        return history(context) {
            getEventDetail(DeviceEventDetailRequest(device.serialNumber, alertTime, HistoryUtils.getAwsRegion(device)))
        }
    }

    @JvmStatic
    fun getVideoSources(fileList: List<String>) : List<VideoSource> {
        // Each path becomes a VideoSource with its boolean flag set to false, keeping list order;
        // an empty list gives an empty list.
        val playerSourceList = fileList.map { item ->
            VideoSource(
                    item,
                    false
            )
        }
        return playerSourceList
    }

    @JvmStatic
    fun getVideoSourcesPaths(sources: List<VideoSource>) : List<String> {
        return sources.map { item -> item.path }
    }
}
