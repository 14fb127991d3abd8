/*
 * Maps integer codes to playback sources and picks a source for a device from its recording
 * capabilities, falling back to a caller default or to CLOUD_RECORDING.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

enum class PlaybackType(val code: Int) {
    CLOUD_RECORDING(0),
    SD_CARD(1);

    companion object {
        /**
         * Scans values() in order; an unknown code such as 7 returns CLOUD_RECORDING instead of
         * failing.
         */
        fun parse(code: Int): PlaybackType {
            values().forEach { if (it.code == code) return it }
            return CLOUD_RECORDING
        }

        /**
         * Only a single capability forces the source: TF card alone gives SD_CARD and full record
         * alone gives CLOUD_RECORDING. Both, neither or a null device use defaultType, or
         * CLOUD_RECORDING when that is null.
         */
        fun select(device: NVLocalDeviceNode?, defaultType: PlaybackType?): PlaybackType {
            if (device == null) {
                return getNotNull(defaultType, CLOUD_RECORDING)
            }
            val supportFullRecord = device.supportFullRecord()
            val supportTFCard = device.supportTFCard()
            return when {
                supportFullRecord && supportTFCard -> {
                    getNotNull(defaultType, CLOUD_RECORDING)
                }
                supportTFCard -> {
                    SD_CARD
                }
                supportFullRecord -> {
                    CLOUD_RECORDING
                }
                else -> getNotNull(defaultType, CLOUD_RECORDING)
            }
        }

        private fun getNotNull(defaultType: PlaybackType?, notNull: PlaybackType): PlaybackType {
            return if (defaultType == null) notNull else defaultType
        }
    }
}
