/*
 * Decodes the adaptation field of an MPEG transport stream packet from an array that starts at the
 * flags byte, since TSPacket strips the length byte before calling. The flags byte decides which
 * optional sections follow, and they are read in a fixed order (PCR, OPCR, splice countdown,
 * transport private data), each moving one shared index forward. Every read is guarded by
 * requireAvailable, so flags that promise more bytes than the array holds raise
 * IllegalArgumentException rather than an index error. Sections whose flag is clear leave their
 * properties null.
 */
package com.melsatra.sdk.avformat.ts

import com.soywiz.kmem.ByteArrayBuilder

// TODO: It is not complete.
class TSAdaptationField(val discontinuityIndicator: Boolean,
                        val randomAccessIndicator: Boolean,
                        val elementaryStreamPriorityIndicator: Boolean,
                        val pcrFlag: Boolean,
                        val opcrlag: Boolean,
                        val splicingPointFlag: Boolean,
                        val transportPrivateDataFlag: Boolean,
                        val adaptationFieldExtensionFlag: Boolean,
                        val pcr: Long?,
                        val opcr: Long?,
                        val spliceCountDown: Int?,
                        val transportPrivateDataLength: Int?,
                        val transportPrivateData: ByteArray?
) {
    companion object {
        /**
         * Throws when the count bytes starting at index do not all lie inside the array, including
         * for a negative index or count; a count of zero at the very end of the array passes.
         */
        private fun requireAvailable(byteArray: ByteArray, index: Int, count: Int) {
            if (index < 0 || count < 0 || index + count > byteArray.size) {
                throw IllegalArgumentException("The adaptation field is truncated.")
            }
        }

        internal fun parseFromByteArray(byteArray: ByteArray): TSAdaptationField {
            var index = 0
            // An empty array fails here, so a zero-length adaptation field cannot be parsed.
            requireAvailable(byteArray, index, 1)
            // Each of the eight flags is one bit of the first byte, from 0x80 down to 0x01; for
            // example 0x50 sets only randomAccessIndicator and pcrFlag.
            val discontinuityIndicator = byteArray[index].toInt() and 0x80 == 0x80
            val randomAccessIndicator = byteArray[index].toInt() and 0x40 == 0x40
            val elementaryStreamPriorityIndicator = byteArray[index].toInt() and 0x20 == 0x20
            val pcrFlag = byteArray[index].toInt() and 0x10 == 0x10
            val opcrlag = byteArray[index].toInt() and 0x08 == 0x08
            val splicingPointFlag = byteArray[index].toInt() and 0x04 == 0x04
            val transportPrivateDataFlag = byteArray[index].toInt() and 0x02 == 0x02
            val adaptationFieldExtensionFlag = byteArray[index].toInt() and 0x01 == 0x01
            index++
            var pcr: Long? = null
            var transportPrivateData: ByteArray? = null
            var transportPrivateDataLength: Int? = null
            var spliceCountDown: Int? = null
            var opcr: Long? = null

            if (pcrFlag) {
                requireAvailable(byteArray, index, 6)
                // The 33-bit base spans the first four bytes and the top bit of the fifth; infix
                // operators evaluate left to right, so each masked byte is shifted before being
                // OR-ed in, and the base is then scaled by 300.
                val pcrBase =
                        ((0xFF.toUByte().toLong() and byteArray[index].toUByte().toLong() shl 25 or
                                (0xFF.toUByte().toLong() and byteArray[index + 1].toUByte().toLong() shl 17) or
                                (0xFF.toUByte().toLong() and byteArray[index + 2].toUByte().toLong() shl 9) or
                                (0xFF.toUByte().toLong() and byteArray[index + 3].toUByte().toLong() shl 1) or
                                (0xFF.toUByte().toLong() and byteArray[index + 4].toUByte().toLong() shr 7 and 0x01)) *
                                300L)
                // The 9-bit extension is the low bit of the fifth byte above the whole sixth byte,
                // so it ranges 0 to 511; bytes 00 00 00 00 80 05 give base 1 and extension 5, so
                // pcr is 1 * 300 + 5 = 305.
                val pcrExt =
                        (0xFF.toUByte().toLong() and byteArray[index + 4].toUByte().toLong() and 0x01 shl 8) +
                                (0xFF.toUByte().toLong() and byteArray[index + 5].toUByte().toLong())
                pcr = pcrBase + pcrExt
                index += 6
            }

            if (opcrlag) {
                requireAvailable(byteArray, index, 6)
                // Unlike the PCR, the six OPCR bytes are joined big-endian into one raw 48-bit
                // value with no base and extension split.
                opcr =
                        (0xFF.toUByte().toLong() and byteArray[index].toUByte().toLong() shl 40 or
                                (0xFF.toUByte().toLong() and byteArray[index + 1].toUByte().toLong() shl 32) or
                                (0xFF.toUByte().toLong() and byteArray[index + 2].toUByte().toLong() shl 24) or
                                (0xFF.toUByte().toLong() and byteArray[index + 3].toUByte().toLong() shl 16) or
                                (0xFF.toUByte().toLong() and byteArray[index + 4].toUByte().toLong() shl 8) or
                                (0xFF.toUByte().toLong() and byteArray[index + 5].toUByte().toLong()))
                index += 6
            }

            if (splicingPointFlag) {
                requireAvailable(byteArray, index, 1)
                // toInt sign-extends the byte, so the countdown ranges from -128 to 127.
                spliceCountDown = byteArray[index].toInt()
                index++
            }

            if (transportPrivateDataFlag) {
                requireAvailable(byteArray, index, 1)
                transportPrivateDataLength = byteArray[index].toInt() and 0xFF
                index++
                if (transportPrivateDataLength > 0) {
                    requireAvailable(byteArray, index, transportPrivateDataLength)
                    // Copies exactly the declared number of private bytes into a new array.
                    val reader = ByteArrayBuilder(transportPrivateDataLength).apply {
                        append(byteArray, index, transportPrivateDataLength)
                    }
                    transportPrivateData = reader.toByteArray()
                }
            }

            return TSAdaptationField(
                discontinuityIndicator, randomAccessIndicator, elementaryStreamPriorityIndicator,
                        pcrFlag, opcrlag, splicingPointFlag, transportPrivateDataFlag, adaptationFieldExtensionFlag,
                    pcr, opcr, spliceCountDown, transportPrivateDataLength, transportPrivateData)
        }
    }
}
