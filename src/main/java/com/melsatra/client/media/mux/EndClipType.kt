/*
 * Maps a device to the end-clip variant appended to exported videos, each variant carrying its
 * clip length as a Float; birdfy devices get BIRDFY and all others get NORMAL.
 */
package com.melsatra.client.media.mux

import com.melsatra.client.packet.rest.local.device.DeviceUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

enum class EndClipType(val duration: Float) {
    NORMAL(2.544f),
    BIRDFY(3.3f),
    ;
    companion object {
        @JvmStatic
        fun of(device: NVLocalDeviceNode): EndClipType {
            return if (DeviceUtils.isBirdfy(device)) BIRDFY
            else NORMAL
        }
    }
}
