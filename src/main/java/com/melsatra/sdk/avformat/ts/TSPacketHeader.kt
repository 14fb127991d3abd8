/*
 * Decodes the fixed 4-byte transport stream packet header into its flag bits, 13-bit PID and
 * two-bit control fields; TSPacket calls it first and branches on the result.
 */
package com.melsatra.sdk.avformat.ts

class TSPacketHeader(
    val transportErrorIndicator: Boolean,
    val payloadUnitStartIndicator: Boolean,
    val transportPriority: Boolean,
    val pid: Int,
    val transportScramblingControl: Int,
    val adaptationFieldControl: Int,
    val continuityCounter: Int
) {
    companion object {

        internal fun parserFromByteArray(byteArray: ByteArray): TSPacketHeader {

            if (byteArray.size < 4) {
                throw IllegalArgumentException("TS header must be 4 Bytes.")
            }
            // The sync byte 0x47 is positive, so comparing the sign-extended toInt value is exact.
            if (byteArray[0].toInt() != 0x47) {
                throw IllegalArgumentException("Unable to parse TS header. " +
                        "The SyncWord of the TS header must be 0x47.")
            }

            val transportErrorIndicator = byteArray[1].toInt() shr 7 and 0x01 == 0x01
            val payloadUnitStartIndicator = byteArray[1].toInt() shr 6 and 0x01 == 0x01
            val transportPriority = byteArray[1].toInt() shr 5 and 0x01 == 0x01
            // The low five bits of byte 1 sit above all of byte 2; bytes 0x41 0x00 give PID 0x100,
            // or 256.
            val pid = byteArray[1].toInt() and 0x1F shl 8 or (byteArray[2].toInt() and 0xFF)
            val transportScramblingControl = byteArray[3].toInt() shr 6 and 0x03
            // Masked to two bits, so the value is always 0 to 3, the four cases TSPacket branches
            // on.
            val adaptationFieldControl = byteArray[3].toInt() shr 4 and 0x03
            val continuityCounter = byteArray[3].toInt() and 0x0F

            return TSPacketHeader(
                transportErrorIndicator, payloadUnitStartIndicator, transportPriority,
                pid, transportScramblingControl, adaptationFieldControl, continuityCounter
            )
        }
    }
}
