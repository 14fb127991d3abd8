package com.melsatra.sdk.avframe.adts

class ADTSHeader(
    val fixedHeader: ADTSFixedHeader,
    val variableHeader: ADTSVariableHeader,
    val crc: ByteArray? = null // 允许为 null
) {
    fun headerSize(): Int {
        // 带 CRC 时头长 9 字节，否则 7 字节
        return if (fixedHeader.protectionAbsent == 0) 9 else 7
    }

    companion object {
        /**
         * Only parses fields; aacFrameLen is checked against the buffer size by ADTSFrame, not
         * here.
         */
        internal fun parseFromByteArray(byteArray: ByteArray): ADTSHeader {
            val fixedHeader = ADTSFixedHeader.parseFromByteArray(byteArray)
            val variableHeader = ADTSVariableHeader.parseFromByteArray(byteArray)

            // CRC 字段可选
            val crc: ByteArray? = if (fixedHeader.protectionAbsent == 0) {
                // The fixed and variable parsers only check 7 bytes; the CRC needs two more.
                if (byteArray.size < 9) {
                    throw IllegalArgumentException("Invalid ADTS frame")
                }
                byteArrayOf(byteArray[7], byteArray[8])
            } else {
                null  // 如果没有 CRC，设为 null
            }

            // 返回解析后的 ADTSHeader 对象
            return ADTSHeader(fixedHeader, variableHeader, crc)
        }
    }

    // 将 ADTSHeader 编码为 ByteArray
    fun encodeToByteArray(): ByteArray {
        // Infix and, shl and shr share one precedence and run left to right, so every field below
        // is masked before it is shifted. The layer bits in byte 1 stay zero, as the parser
        // requires.
        val byteArray = ByteArray(headerSize())

        // byte0: 11111111
        byteArray[0] = 0xFF.toByte()  // 11111111

        // byte1: 1111xxxx (syncword) + id (1bit) + layer (2bits) + protection (1bit)
        byteArray[1] = ((0xF0 or ((fixedHeader.id and 0x01) shl 3) or (fixedHeader.protectionAbsent and 0x01))).toByte()

        // byte2: profile (2bits) + sampleRate (4bits) + privateBit (1bit) + channelConfig (first 1bits)
        byteArray[2] = ((fixedHeader.profile and 0x03 shl 6) or
                (fixedHeader.sampleRateFreqIdx and 0x0F shl 2) or
                (fixedHeader.privateBit and 0x01 shl 1) or
                (fixedHeader.channelConfig and 0x07 shr 2)).toByte()

        // byte3: channelConfig (last 2bits) + originalCopy (1bit) + home (1bit) + copyrightIdBit (1bit) + copyrightIdStart (1bit) + frameLength (first 2bits)
        byteArray[3] = ((fixedHeader.channelConfig and 0x07 shl 6) or
                (fixedHeader.originalCopy and 0x01 shl 5) or
                (fixedHeader.home and 0x01 shl 4) or
                (variableHeader.copyrightIdBit and 0x01 shl 3) or
                (variableHeader.copyrightIdStart and 0x01 shl 2) or
                (variableHeader.aacFrameLen and 0x1800 shr 11)).toByte()

        // byte4: frameLength (middle 8bits)
        byteArray[4] = ((variableHeader.aacFrameLen and 0x07FF shr 3)).toByte()

        // byte5: frameLength (last 3bits) + adtsBufferFullness (first 5bits)
        byteArray[5] = ((variableHeader.aacFrameLen and 0x07FF and 7 shl 5) or (variableHeader.adtsBufferFullness and 0x07FF shr 6)).toByte()

        // byte6: adtsBufferFullness (last 6bits) + numRawDataBlocks (2bits)
        byteArray[6] = ((variableHeader.adtsBufferFullness and 0x07FF and 0x3F shl 2) or (variableHeader.numOfRawDataBlock and 0x03)).toByte()

        // byte7-8: CRC（如果有）
        if (crc != null) {
            byteArray[7] = crc[0]
            byteArray[8] = crc[1]
        }

        // When protectionAbsent is 0 and crc is null, bytes 7–8 remain zero.
        return byteArray
    }
}
