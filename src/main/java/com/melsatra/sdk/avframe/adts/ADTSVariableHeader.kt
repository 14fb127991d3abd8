package com.melsatra.sdk.avframe.adts

/**
 * Fields from bits 28–55 of the ADTS header; aacFrameLen counts header plus payload bytes.
 */
class ADTSVariableHeader(
    val copyrightIdBit: Int,
    val copyrightIdStart: Int,
    val aacFrameLen: Int,      // 13 bits
    val adtsBufferFullness: Int, // 11 bits
    val numOfRawDataBlock: Int // 2 bits
) {

    companion object {
        internal fun parseFromByteArray(byteArray: ByteArray): ADTSVariableHeader {
            if (byteArray.size < 7) {
                throw IllegalArgumentException("Invalid ADTS frame")
            }

            // byte3: xxxxxxxx
            // copyrightIdBit--->1bit : byte3: xxxx1xxx
            // copyrightIdStart-->1bit : byte3: xxxxx1xx
            // first 2bits of aacFrameLen---> 2bits :  byte3: xxxxxx11
            val copyrightIdBit = ((byteArray[3].toUByte().toInt() shr 3) and 0x01)
            val copyrightIdStart = ((byteArray[3].toUByte().toInt() shr 2) and 0x01)

            // byte3: 000000xx (这里提取 aacFrameLen 的前2位)
            // byte4: 中间8位
            // byte5: 后3位
            val aacFrameLen1 = ((byteArray[3].toUByte().toInt() and 0x03) shl 11)  // 高2位
            val aacFrameLen2 = (byteArray[4].toUByte().toInt() shl 3)              // 中间8位
            val aacFrameLen3 = ((byteArray[5].toUByte().toInt() shr 5))  // 后3位
            // E.g. byte3 low bits 00, byte4 0x2E and byte5 top bits 011 give (46 shl 3) or 3 =
            // 371.
            val aacFrameLen = aacFrameLen1 or aacFrameLen2 or aacFrameLen3

            // byte5: xxx00000 (提取 adtsBufferFullness 的前5位)
            // byte6: 高6位为 adtsBufferFullness 的后6位
            val adtsBufferFullness1 = ((byteArray[5].toUByte().toInt() and 0x1F) shl 6)  // 前5位
            val adtsBufferFullness2 = (byteArray[6].toUByte().toInt() shr 2)             // 后6位
            // By convention 0x7FF marks a variable-bitrate stream.
            val adtsBufferFullness = adtsBufferFullness1 or adtsBufferFullness2

            // byte6: numOfRawDataBlock 占最后2位
            val numOfRawDataBlock = (byteArray[6].toUByte().toInt() and 0x03)  // 后2位

            // 返回解析后的 ADTSVariableHeader 对象
            return ADTSVariableHeader(
                copyrightIdBit = copyrightIdBit,
                copyrightIdStart = copyrightIdStart,
                aacFrameLen = aacFrameLen,
                adtsBufferFullness = adtsBufferFullness,
                numOfRawDataBlock = numOfRawDataBlock
            )
        }
    }

}
