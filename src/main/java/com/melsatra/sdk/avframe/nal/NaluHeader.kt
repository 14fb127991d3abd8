/*
 * Parses a NAL header as H.264 or H.265 by reading the same bytes both ways.
 */
package com.melsatra.sdk.avframe.nal

import com.melsatra.sdk.avframe.VideoCodecType

@ExperimentalUnsignedTypes
open class NaluHeader(
    val forbiddenZeroBit: Int,
    val type: Int,
    val codecType: VideoCodecType,
    val rawData: ByteArray
) {
    companion object {
        internal fun parseFromByteArray(byteArray: ByteArray): NaluHeader {
            val avcHeader = AvcNaluHeader.parseFromByte(byteArray[0])
            val hevcHeader =
                HevcNaluHeader.parseFromByteArray(byteArrayOf(byteArray[0], byteArray[1]))
            // HEVC wins only for layerId 0, forbidden bit 0 and tid 1. 0x67 sets layerId to 32, so
            // AVC is chosen.
            return if (hevcHeader.layerId == 0 && hevcHeader.forbiddenZeroBit == 0 && hevcHeader.tid == 1) hevcHeader else avcHeader
        }
    }
}
