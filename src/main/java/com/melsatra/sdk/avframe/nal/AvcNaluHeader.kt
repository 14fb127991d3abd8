/*
 * Reads a one-byte H.264 NAL header into its forbidden bit, two-bit reference level and five-bit
 * type, and keeps that byte as rawData; for example 0x67 gives forbidden 0, nalRefIdc 3 and type
 * 7.
 */
package com.melsatra.sdk.avframe.nal

import com.melsatra.sdk.avframe.VideoCodecType

class AvcNaluHeader private constructor(
    val nalRefIdc: Int,
    forbiddenZeroBit: Int,
    type: Int,
    rawData: ByteArray
) : NaluHeader(forbiddenZeroBit, type, VideoCodecType.H264, rawData) {

    companion object {
        internal fun parseFromByte(b: Byte): AvcNaluHeader {
            val byteArray = byteArrayOf(b)
            return b.let {
                AvcNaluHeader(
                    nalRefIdc = it.toInt() shr 5 and 0b11,
                    forbiddenZeroBit = it.toInt() shr 7 and 0b1,
                    type = it.toInt() and 0b11111,
                    rawData = byteArray
                )
            }
        }
    }
}
