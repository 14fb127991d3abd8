package com.melsatra.sdk.avformat.m3u8

import java.io.Reader

object Util {

    /**
     * Closes a [Reader].
     *
     * @param reader The [Reader] to close.
     */
    fun closeQuietly(reader: Reader) {
        reader.close()
    }

    /**
     * Escapes backslash and '$' so the text is taken literally as a regex replacement, turning
     * "a$1" into "a\$1". Null and strings with neither character are returned unchanged.
     */
    fun quoteReplacement(s: String?) =
        if (s == null || (s.indexOf('\\') == -1 && s.indexOf('$') == -1)) {
            s
        } else with(StringBuilder()) {
            for (i in 0 until s.length) {
                val c = s[i]
                if (c == '\\' || c == '$') {
                    append('\\')
                }
                append(c)
            }
            toString()
        }

    /**
     * Returns whether the provided character is a line break.
     *
     * @param c The character.
     * @return Whether the character is a line break.
     */
    fun isLinebreak(c: Int): Boolean {
        // Only LF and CR count, not other Unicode line separators.
        return c == '\n'.toInt() || c == '\r'.toInt()
    }

    fun isWhitespace(codePoint: Int): Boolean {
        // The ranges 28..32 (separators and space) and 9..13 (tab through CR) are whitespace.
        if (in28Include32Gap(codePoint) || inInclusiveRange(codePoint, '\t'.toInt(), '\r'.toInt())
        ) {
            return true
        }
        return when {
            // Everything else below 0x1000 is false, including U+0085 and U+00A0.
            codePoint < 0x1000 -> false
            codePoint == 0x1680 || codePoint == 0x180e -> true
            codePoint < 0x2000 -> false
            // The no-break spaces U+2007 and U+202F are excluded.
            codePoint <= 0xFFFF -> codePoint != 0x2007
                    && codePoint != 0x202F
                    && (inInclusiveRange(codePoint, 0x2000, 0x200A)
                    || codePoint == 0x2028
                    || codePoint == 0x2029
                    || codePoint == 0x205F
                    || codePoint == 0x3000)
            else -> false
        }
    }

    private fun inInclusiveRange(codePoint: Int, startInclusive: Int, endInclusive: Int) =
        codePoint in startInclusive..endInclusive

    /** Whether the code point lies in 28..32. */
    private fun in28Include32Gap(codePoint: Int) =
        inInclusiveRange(codePoint, 28, 32)

}
