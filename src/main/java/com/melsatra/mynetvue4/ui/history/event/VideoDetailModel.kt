/*
 * Holds the observable state that the event detail layout binds to. init fills it from the device
 * and alert time, updateStatus from the history item, and allowOsdAndWatermark overrides the OSD
 * and watermark flags. showAIPictures only runs the launcher supplied at construction.
 */
package com.melsatra.mynetvue4.ui.history.event

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.client.packet.rest.NvDetectedLabel
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.ui.history.HistoryItem

class VideoDetailModel(private val aiPictureViewLauncher: () -> Unit): EventDetailModel() {
    var isOsdRequired = false
    @JvmField val osdText = ObservableField("")
    @JvmField val downloading = ObservableBoolean(false)
    @JvmField val showOsd = ObservableBoolean(false)
    @JvmField val showWatermark = ObservableBoolean(false)
    @JvmField val debugInfo = ObservableField("")
    @JvmField val debugInfoVisible = ObservableBoolean(false)
    @JvmField val hasAIPictures = ObservableBoolean(false)

    fun init(device: NVLocalDeviceNode, alertTime: Long) {
        // The playback entry is offered only for devices that support playback and are not on a
        // third-party platform.
        hasPlaybackEntry.set(device.supportPlayback() && !device.isOnThirdPartyPlatform)
        val tz = NvTimeZoneUtils.getTimezoneCompat(device)
        val text = NvDateTimeUtils.getPlayerTime(tz, alertTime)
        osdText.set(text)
        isOsdRequired = device.supportGLOSD()
        showOsd.set(isOsdRequired)
    }

    fun showAIPictures() {
        aiPictureViewLauncher()
    }

    fun updateStatus(item: HistoryItem) {
        val showLabels = NvDetectedLabel.hasValidLabel(item.aiLabels)
        // For example, labelMask 0 with no valid AI label hides the entry, while any positive mask
        // or any valid label shows it.
        hasAIPictures.set(item.labelMask > 0 || showLabels)
    }

    fun allowOsdAndWatermark(hasOsd: Boolean, showWatermark: Boolean) {
        // OSD shows if the device requires it or the source has no OSD of its own: with
        // isOsdRequired false, hasOsd true hides it and hasOsd false shows it.
        showOsd.set(isOsdRequired || !hasOsd)
        this.showWatermark.set(showWatermark)
    }
}
