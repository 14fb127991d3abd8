/*
 * Reads unsigned and Exp-Golomb values, most significant bit first, from NAL payload bytes whose
 * emulation prevention bytes are removed once at construction. Every read advances one shared bit
 * cursor, so calls must follow the stream's field order.
 */
package com.melsatra.sdk.avframe.nal

import com.soywiz.kmem.ByteArrayBuilder

class RBSPBitStreamReader(rbsp: ByteArray) {
    private val data: ByteArray = deleteEmulationPrevention(rbsp)

    // The NAL Unit data is EBSP (escaped) and is unescaped before decoding
    private var bitIndex = 0
    private val isEOF: Boolean
        get() = bitIndex >= data.size * 8

    fun readU(bitCount: Int): Int {
        var res = 0u
        for (i in 0 until bitCount) {
            res = res shl 1
            if (isEOF) {
                // Past the end the whole value is 0, even if some bits were already read.
                return 0
            }
            if (data[bitIndex / 8].toInt() and 0xFF and (0x80 shr bitIndex % 8) == 0x80 shr bitIndex % 8) {
                res = res or 1u
            }
            bitIndex++
        }
        return res.toInt()
    }

    fun readUE(): Int {
        var c = 0u
        // The terminating 1 bit is consumed by this test. For bits 00101 the count is 2, and the
        // result is 3 + 1 = 4.
        while (readU(1) == 0 && !isEOF && c < 32u) {
            c++
        }
        val leadingZeroBits = c.toUByte().toInt()
        return (((1u shl leadingZeroBits) - 1u) + readU(leadingZeroBits).toUInt()).toInt()
    }

    fun readSE(): Int {
        val r = readUE()
        val i = Math.ceil(r.toDouble() / 2.0).toInt()
        // Odd codes are positive and even ones negative: 3 gives 2, and 4 gives -2.
        return if (r % 2 == 0) -i else i
    }

    companion object {
        /**
         * The 7.3.1 section from H.264/AVC spec
         */
        fun deleteEmulationPrevention(rbsp: ByteArray): ByteArray {
            return ByteArrayBuilder(rbsp.size).also {
                it.append(rbsp)
            }.toByteArray().let { bytes ->
                var deletePos = 0
                var nalLength = rbsp.size
                for (i in 0 until nalLength - 2) {
                    if (i >= deletePos && bytes[i].toInt() == 0 && bytes[i + 1].toInt() == 0 && bytes[i + 2].toInt() == 3) {
                        // Skipping i below deletePos stops the zero before a removed 03 from
                        // matching again. For example, 00 00 03 01 becomes 00 00 01.
                        deletePos = i + 2
                        // delete the emulation prevention byte
                        for (j in deletePos until nalLength - 1) {
                            bytes[j] = bytes[j + 1]
                        }
                        nalLength--
                    }
                }
                ByteArrayBuilder(nalLength).also {
                    it.append(bytes, 0, nalLength)
                }.toByteArray()
            }
        }
    }
}
