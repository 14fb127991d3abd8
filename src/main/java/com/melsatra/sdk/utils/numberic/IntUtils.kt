package com.melsatra.sdk.utils.numberic

import kotlin.math.max

object IntUtils {

    private val digits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o',
        'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z')

    /**
     * Bits are read as unsigned, so negative values print in two's complement: -1 gives 32 ones.
     */
    fun Int.toBinaryString(): String = toUnsignedString0(1)

    fun Int.toOctalString(): String = toUnsignedString0(3)

    fun Int.toHexString(): String = toUnsignedString0(4)

    /**
     * Left-pads with zeros to 32 characters, e.g. 5 becomes 29 zeros followed by "101".
     */
    fun Int.toFixedBinaryString(): String {
        var string = toBinaryString()
        if (string.length != Int.SIZE_BITS) {
            check(string.length < Int.SIZE_BITS) {
                "The length of the binary string of Int(${this}) is too large! expected<=${Int.SIZE_BITS}, actual=${string.length}, text=${string}."
            }
            string = CharArray(Int.SIZE_BITS - string.length) { '0' }.concatToString() + string
        }
        return string
    }

    /**
     * Pads to 8 hex digits, e.g. 255 becomes "000000ff".
     */
    fun Int.toFixedHexString(): String {
        var string = toHexString()
        if (string.length != Int.SIZE_BYTES * 2) {
            check(string.length < Int.SIZE_BYTES * 2) {
                "The length of the hex string of Int(${this}) is too large! expected<=${Int.SIZE_BYTES * 2}, actual=${string.length}, text=${string}."
            }
            string = CharArray((Int.SIZE_BYTES * 2) - string.length) { '0' }.concatToString() + string
        }
        return string
    }

    private fun Int.toUnsignedString0(shift: Int): String {
        // mag counts significant bits; chars rounds up to whole digits, at least one so zero
        // prints "0". For 255 in hex: mag 8, (8 + 3) / 4 = 2.
        val mag: Int = Int.SIZE_BITS - this.numberOfLeadingZeros()
        val chars = max((mag + (shift - 1)) / shift, 1)
        val buf = CharArray(chars)
        formatUnsignedInt(this, shift, buf, 0, buf.size)
        return buf.concatToString()
    }

    /**
     *
     * @param val
     * The value to format
     *
     * @param shift
     * The log base 2 of the base to format in (4 for hex,
     * 3 for octal, 1 for binary).
     *
     * @param buf
     * The character buffer to write to.
     *
     * @param offset
     * The offset in the destination buffer to start at.
     *
     * @param len
     * The number of characters to write.
     *
     *
     * @return the lowest unused position in the destination buffer.
     */
    private fun formatUnsignedInt(
        `val`: Int, shift: Int, buf: CharArray, offset: Int, len: Int
    ): Int {
        var v: Int = `val`
        var charPos: Int = len
        val radix = 1 shl shift
        val mask = radix - 1
        do {
            // Digits are written from the right end; the loop stops once no bits remain or the
            // buffer is full.
            buf[offset + --charPos] = digits[(v and mask)]
            v = v ushr shift
        } while (v != 0 && charPos > 0)
        return charPos
    }

    private fun Int.numberOfLeadingZeros(): Int {
        // The halving steps below assume at least one set bit, so zero is answered directly.
        if (this == 0) return 32
        var n = 1
        var value = this
        if (value ushr 16 == 0) {
            n += 16
            value = value shl 16
        }
        if (value ushr 24 == 0) {
            n += 8
            value = value shl 8
        }
        if (value ushr 28 == 0) {
            n += 4
            value = value shl 4
        }
        if (value ushr 30 == 0) {
            n += 2
            value = value shl 2
        }
        // n started at 1 on the guess that the top bit is clear; subtract it back when it is set.
        n -= value ushr 31
        return n
    }
}
