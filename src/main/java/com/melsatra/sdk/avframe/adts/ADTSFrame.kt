/*
 * Splits a buffer of back-to-back ADTS frames into header and payload pairs, using each header's
 * 13-bit frame length to find where the next frame starts. Payloads exclude the 7- or 9-byte
 * header.
 */
package com.melsatra.sdk.avframe.adts

import com.soywiz.kmem.ByteArrayBuilder

private const val ADTS_HEADER_WITHOUT_CRC_SIZE = 7
private const val ADTS_HEADER_WITH_CRC_SIZE = 9

class ADTSFrame(
    val header: ADTSHeader,
    val data: ByteArray
) {
    companion object {
        /**
         * Returns null only when the whole buffer is under 7 bytes; a trailing fragment shorter
         * than its header or its stated length, or a bad header anywhere, throws instead.
         */
        fun parseFromByteArray(byteArray: ByteArray): List<ADTSFrame>? {
            if (byteArray.size < ADTS_HEADER_WITHOUT_CRC_SIZE) {
                return null
            }

            val adtsFrames = mutableListOf<ADTSFrame>()
            var index = 0
            while (index < byteArray.size) {
                // 复制当前位置之后剩余的数据
                val mutableByteArray = ByteArrayBuilder(byteArray.size - index)
                mutableByteArray.append(byteArray, index, byteArray.size - index)
                val byteArrayWrapped = mutableByteArray.toByteArray()

                val header = ADTSHeader.parseFromByteArray(byteArrayWrapped)
                val frameLen = header.variableHeader.aacFrameLen
                // Because frameLen is at least the header size, index always advances and the loop
                // ends; for example, frames of 200 and 150 bytes move index from 0 to 200 to 350,
                // and then the loop stops.
                if (frameLen < header.headerSize() || frameLen > byteArrayWrapped.size) {
                    throw IllegalArgumentException("Invalid ADTS frame length: $frameLen")
                }
                val bytesArrayBuffer = ByteArrayBuilder(
                    header.variableHeader.aacFrameLen - header.headerSize()
                )
                // 复制数据（header 之后的那部分）
                bytesArrayBuffer.append(
                    byteArrayWrapped,
                    header.headerSize(),
                    header.variableHeader.aacFrameLen - header.headerSize()
                )

                index += header.variableHeader.aacFrameLen
                adtsFrames.add(ADTSFrame(header, bytesArrayBuffer.toByteArray()))
            }

            return adtsFrames
        }
    }
}
