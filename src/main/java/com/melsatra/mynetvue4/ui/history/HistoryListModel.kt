/*
 * Keeps paging state for an event history query over a time window: reset points queryTime at the
 * window end, and each handleQueryResult moves queryTime back to the oldest returned alert time
 * and decides whether every event is loaded.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils
import com.melsatra.client.packet.rest.api.DeviceEventCategory
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class HistoryListModel(
        val credentialProvider: () -> NVUserCredential?,
        var deviceProvider: () -> NVLocalDeviceNode?) {

    var category = DeviceEventCategory.ALL
    var startTime = 0L
    var endTime = 0L
    var queryTime = 0L
    var queryLimit = REQUEST_EVENT_NUM
    var isAllEventLoaded = false
    var handledResultAfterTimeChanged = false


    /**
     * True only when both providers return non-null and the device ownerID equals the credential
     * userID; the inner return exits the function directly.
     */
    fun isOwner(): Boolean {
        return deviceProvider()?.run {
            credentialProvider()?.run { return ownerID == userID }
        } ?: false
    }

    fun initParams(device: NVLocalDeviceNode) {
        // Cameras that isCameraII accepts are queried one event at a time unless
        // SUPPORT_UNLIMITED_LIST is true; all other cameras use REQUEST_EVENT_NUM (100).
        queryLimit = if (SUPPORT_UNLIMITED_LIST || !NvCameraFirmwareUtils.isCameraII(device)) REQUEST_EVENT_NUM else 1
    }

    fun reset(source: String, startTime: Long, endTime: Long): Boolean {
        val isTimeChanged = (this.startTime != startTime || this.endTime != endTime || this.queryTime != endTime)
        if(isTimeChanged) {
            handledResultAfterTimeChanged = false
        }
        // The all-loaded flag survives only when the new end time matches where paging last
        // stopped.
        val allLoaded = isAllEventLoaded && this.queryTime == endTime
        val msg = "$source: time:[${this.startTime}, ${this.endTime}]->[$startTime, $endTime], q:${this.queryTime}->$endTime, changed:$isTimeChanged, allLoaded:${this.isAllEventLoaded}->$allLoaded"
        LOG.debug(msg)
        this.startTime = startTime
        this.endTime = endTime
        this.queryTime = endTime
        this.isAllEventLoaded = allLoaded
        // True when the window changed or no result has been handled since the last change, so the
        // caller should query again.
        return isTimeChanged || !handledResultAfterTimeChanged
    }

    fun handleQueryResult(minAlertTime: Long, maxAlertTime: Long, size: Int) {
        if(this.startTime == 0L) {
            if(size < queryLimit) {
                isAllEventLoaded = true
            }
        } else if(size < queryLimit || minAlertTime <= startTime) {
            isAllEventLoaded = true
        }
        queryTime = minAlertTime
        handledResultAfterTimeChanged = true
    }

    override fun toString(): String {
        return "category:$category, time=[$startTime, $endTime], query=[end:$queryTime, limit:$queryLimit], allLoaded:$isAllEventLoaded"
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("HistoryListModel")

        const val AUTO_LOAD_MORE_THRESHOLD = 6

        const val REQUEST_EVENT_NUM = 100

        const val SUPPORT_UNLIMITED_LIST = false
    }
}
