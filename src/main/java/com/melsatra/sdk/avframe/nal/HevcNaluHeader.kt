/*
 * Reads the two-byte H.265 NAL header into its forbidden bit, six-bit type, layer id and temporal
 * id, and copies only the first two bytes into rawData.
 */
package com.melsatra.sdk.avframe.nal

import com.melsatra.sdk.avframe.VideoCodecType

class HevcNaluHeader private constructor(
    forbiddenZeroBit: Int,
    type: Int,
    rawData: ByteArray,
    val layerId: Int,
    val tid: Int
) : NaluHeader(forbiddenZeroBit, type, VideoCodecType.H265, rawData) {
    companion object {
        internal fun parseFromByteArray(byteArray: ByteArray): HevcNaluHeader {
            // Shorter input is rejected here; for example 0x40 0x01 gives type 32, layerId 0 and
            // tid 1.
            if (byteArray.size < 2) throw IllegalArgumentException("The NAL Unit header of HEVC must be 2 bytes.")
            val b0 = byteArray[0]
            val b1 = byteArray[1]
            val rawData = byteArrayOf(b0, b1)
            return HevcNaluHeader(
                forbiddenZeroBit = b0.toInt() shr 7 and 0b1,
                type = b0.toInt() shr 1 and 0b111111,
                rawData = rawData,
                // 6-bit layer id: lowest bit of the first byte and the upper 5 bits of the second byte
                layerId = (b0.toInt() and 0b1) shl 5 or (b1.toInt() shr 3 and 0b11111),
                tid = b1.toInt() and 0b111
            )
        }
    }
}
