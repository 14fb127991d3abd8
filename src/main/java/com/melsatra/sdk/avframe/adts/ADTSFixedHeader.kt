/*
 * Decodes the first four bytes of an ADTS header into the fields the format keeps fixed across
 * frames, checking only the sync word and layer. ADTSHeader calls this parser and the
 * variable-header parser on the same array, which must start at a frame boundary.
 */
package com.melsatra.sdk.avframe.adts

class ADTSFixedHeader(
    val id: Int,
    val protectionAbsent: Int,
    val profile: Int,
    val sampleRateFreqIdx: Int,
    val privateBit: Int,
    val channelConfig: Int,
    val originalCopy: Int,
    val home: Int
) {
    companion object {
        internal fun parseFromByteArray(byteArray: ByteArray): ADTSFixedHeader {
            // Requires the full seven-byte header even though only bytes 0 to 3 are read here, and
            // throws otherwise.
            if (byteArray.size < 7) {
                throw IllegalArgumentException("Invalid ADTS frame")
            }

            // 确认 syncword, syncword must be 0xFFF--->12bits
            // byte0: 11111111, byte1: 1111xxxx
            val syncword = ((byteArray[0].toUByte().toInt() shl 4) or (byteArray[1].toUByte().toInt() shr 4))
            // For the usual first bytes 0xFF 0xF1, (0xFF shl 4) or (0xF1 shr 4) gives 0xFFF.
            if (syncword != 0XFFF) {
                throw IllegalArgumentException("Invalid ADTS Fixed Header.")
            }

            // byte1: xxxx1111
            // id--->1bit : byte1: xxxx1xxx
            // layer--->2bits : byte1: xxxxx11x
            // protectionAbsent---->1bit : byte1: xxxxxxx1
            val id = ((byteArray[1].toUByte().toInt() shr 3) and 0x01)
            val layer = ((byteArray[1].toUByte().toInt() shr 1) and 0x03)
            // A non-zero layer throws IllegalStateException, unlike the IllegalArgumentException
            // thrown for size and sync-word failures.
            if (layer != 0) {
                throw IllegalStateException("Invalid ADTS Fixed Header. layer must always zero.")
            }
            // 1 means no CRC follows, giving a 7-byte header; 0 means 9 bytes, as
            // ADTSHeader.headerSize computes.
            val protectionAbsent = (byteArray[1].toUByte().toInt() and 0x01)

            // byte2: xxxxxxxx
            // profile----->2bits : byte2: 11xxxxxx
            // sampleRateFreqIdx--->4bits : byte2: xx1111xx
            // privateBit--->1bit : byte2: xxxxxx1x
            // channelConfig-->first 1bit: byte2: xxxxxxx1
            val profile = ((byteArray[2].toUByte().toInt() shr 6) and 0x03)
            val sampleRateFreqIdx = ((byteArray[2].toUByte().toInt() shr 2) and 0x0F)
            val privateBit = ((byteArray[2].toUByte().toInt() shr 1) and 0x01)
            // channelConfig straddles bytes 2 and 3: for example, byte2 0x50 gives profile 1,
            // sample-rate index 4 and a top bit of 0, and byte3 0x80 adds low bits 2, so
            // channelConfig is 2.
            val channelConfig1 = ((byteArray[2].toUByte().toInt() and 0x01) shl 2)

            // byte3: xxxxxxxx
            val channelConfig2 = ((byteArray[3].toUByte().toInt() shr 6) and 0x03)
            val channelConfig = channelConfig1 or channelConfig2
            val originalCopy = ((byteArray[3].toUByte().toInt() shr 5) and 0x01)
            val home = ((byteArray[3].toUByte().toInt() shr 4) and 0x01)

            return ADTSFixedHeader(
                id = id,
                protectionAbsent = protectionAbsent,
                profile = profile,
                sampleRateFreqIdx = sampleRateFreqIdx,
                privateBit = privateBit,
                channelConfig = channelConfig,
                originalCopy = originalCopy,
                home = home
            )
        }
    }

}
