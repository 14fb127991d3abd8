/*
 * Splits an Annex B byte stream into NAL units and writes them back with a start code, a length
 * prefix or no prefix. parseFromAnnexB finds each start code with findStartCode and takes the
 * bytes up to the next one. NaluHeader then decides between H.264 and H.265 from the first two
 * bytes, and the rest is kept unchanged as rbsp. The type checks compare the header type with the
 * values for the header's codec.
 */
package com.melsatra.sdk.avframe.nal

import com.melsatra.sdk.avframe.VideoCodecType
import com.melsatra.sdk.logging.SDKLog
import com.soywiz.kmem.ByteArrayBuilder

private const val NAL_START_CODE_MAX_LEN = 4
private const val NAL_START_CODE_MIN_LEN = 3

@ExperimentalUnsignedTypes
class NALUnit(
    val header: NaluHeader,
    val rbsp: ByteArray // RBSP = NALU without header (emulation prevention bytes per NAL Unit not removed)
) {
    fun isSPS() =
        (isAVC() && header.type == NALUnitType.AVC_SPS.value) || (isHEVC() && header.type == NALUnitType.HEVC_SPS.value)

    fun isPPS() =
        (isAVC() && header.type == NALUnitType.AVC_PPS.value) || (isHEVC() && header.type == NALUnitType.HEVC_PPS.value)

    /**
     * AVC types are masked to five bits, so only an HEVC header can reach 32.
     */
    fun isVPS() = header.type == NALUnitType.HEVC_VPS.value

    fun isAVC() = header.codecType == VideoCodecType.H264

    fun isHEVC() = header.codecType == VideoCodecType.H265

    /** Generate the raw data of NALU, prefixed according to the split type */
    fun toRawData(
        splitType: NALUnitSplitType = NALUnitSplitType.AnnexB
    ): ByteArray {
        val dataSize = header.rawData.size + rbsp.size
        return when (splitType) {
            NALUnitSplitType.None -> {
                val byteArrayBuilder = ByteArrayBuilder(dataSize).also {
                    it.append(header.rawData)
                    it.append(rbsp)
                }
                byteArrayBuilder.toByteArray()
            }
            NALUnitSplitType.AnnexB -> {
                val byteArrayBuilder = ByteArrayBuilder(dataSize + NAL_START_CODE_MAX_LEN).also {
                    // This is always the four-byte start code, even when the unit was parsed after
                    // a three-byte one.
                    val annexBHeader = byteArrayOf(0, 0, 0, 1)
                    it.append(annexBHeader)
                    it.append(header.rawData)
                    it.append(rbsp)
                }
                byteArrayBuilder.toByteArray()
            }
            NALUnitSplitType.AvcC -> {
                val byteArrayBuilder = ByteArrayBuilder(dataSize + 4).also {
                    // The length counts the header and the RBSP and is written highest byte first.
                    // For example, dataSize 300 (0x12C) gives 00 00 01 2C.
                    val avcCHeader = dataSize.let { z ->
                        byteArrayOf(
                            (z shr 24 and 0xFF).toByte(),
                            (z shr 16 and 0xFF).toByte(),
                            (z shr 8 and 0xFF).toByte(),
                            (z and 0xFF).toByte()
                        )
                    }
                    it.append(avcCHeader)
                    it.append(header.rawData)
                    it.append(rbsp)
                }
                byteArrayBuilder.toByteArray()
            }
        }
    }

    companion object {
        fun parseFromAnnexB(byteArray: ByteArray): List<NALUnit>? {
            val dataSize = byteArray.size

            // Fewer than three bytes gives null. Longer input without any start code gives an
            // empty list, and bytes before the first start code are dropped.
            if (dataSize < NAL_START_CODE_MIN_LEN) return null

            val list = arrayListOf<NALUnit>()
            // Each pair holds a start code's offset and its length, 3 or 4; bitIndex tracks the
            // offset of the current start code.
            var result = findStartCode(byteArray, 0)
            var bitIndex: Int
            if (result != null) {
                bitIndex = result.first
            } else {
                bitIndex = 0
            }
            while (result != null) {
                SDKLog.v("Start code result: offset -> " + result?.first + " size -> " + result?.second, tag = this::class.simpleName)
                result?.let {
                    val nextResult = findStartCode(byteArray, it.first + it.second)
                    if (nextResult != null) {
                        SDKLog.v("Next Start code result: offset -> " + nextResult.first + " size -> " + nextResult.second, tag = this::class.simpleName)
                    }
                    // The size excludes the start code and runs to the next start code or to the
                    // end. For 00 00 00 01 67 AA 00 00 01 68 BB, the first unit is 6 - 4 - 0 = 2
                    // bytes.
                    val nalUnitSize: Int =
                        (nextResult?.first ?: byteArray.size) - it.second - it.first
                    SDKLog.v("Nalu size: $nalUnitSize", tag = this::class.simpleName)

                    val dataOffset: Int = bitIndex + it.second
                    SDKLog.v("Data offset: $dataOffset", tag = this::class.simpleName)
                    if (nalUnitSize > 0) {
                        // A one-byte unit gets a zero second byte, which gives tid 0 and so an AVC
                        // header.
                        val secondHeaderByte: Byte =
                            if (nalUnitSize > 1) byteArray[dataOffset + 1] else 0.toByte()
                        val dummHeaderBytes =
                            byteArrayOf(byteArray[dataOffset], secondHeaderByte)
                        val header = NaluHeader.parseFromByteArray(dummHeaderBytes)
                        val rbspPos = dataOffset + header.rawData.size
                        val rbspSize = nalUnitSize - header.rawData.size
                        // A header-only unit is still added, with an empty rbsp.
                        if (rbspSize >= 0) {
                            val rbspByteArrayBuilder = ByteArrayBuilder(rbspSize).also {
                                it.append(byteArray, rbspPos, rbspSize)
                            }

                            val rbsp = rbspByteArrayBuilder.toByteArray()
                            list.add(
                                NALUnit(
                                    header, rbsp
                                )
                            )
                        }
                    }
                    // Moves to the next start code, which is 6 in the example and then 11. There
                    // findStartCode returns null, and the loop ends with two units.
                    bitIndex += it.second + nalUnitSize
                    result = findStartCode(byteArray,  bitIndex)
                }
            }
            return list
        }

        private fun findStartCode(byteArray: ByteArray, start: Int): Pair<Int, Int>? {
            val dataSize = byteArray.size

            // This also covers a start past the end, so the search after the last unit ends here.
            if (start > dataSize - NAL_START_CODE_MIN_LEN) {
                return null
            }
            for (i: Int in start..(byteArray.size - NAL_START_CODE_MIN_LEN)) {
                // At each offset the three-byte form is tried first. 00 00 00 01 fails it because
                // its third byte is 0, and then it matches as four bytes.
                if (byteArray[i] == 0x0.toByte() && byteArray[i + 1] == 0x0.toByte()) {
                    if (byteArray[i + NAL_START_CODE_MIN_LEN - 1] == 0x1.toByte()) {
                        return Pair(i, NAL_START_CODE_MIN_LEN)
                    }
                    // The bound check keeps the fourth byte inside the array when a match starts
                    // three bytes before the end.
                    if (i + NAL_START_CODE_MIN_LEN < byteArray.size && byteArray[i + NAL_START_CODE_MIN_LEN - 1] == 0x0.toByte() &&
                        byteArray[i + NAL_START_CODE_MIN_LEN] == 0x1.toByte()
                    ) {
                        return Pair(i, NAL_START_CODE_MAX_LEN)
                    }
                }
            }
            return null
        }
    }
}
