/*
 * Serves m3u8 text either by readLine, which removes lines from the front, or by read, which walks
 * characters across the remaining lines. readLine resets the character cursor to the new first
 * line.
 */
package com.melsatra.sdk.avformat.m3u8

class M3u8TextReader(text: String) : Reader {

    private val lines = text.replace("\r\n", "\n").replace("\n\r", "\n").split("\n").toMutableList()
    private var index = 0
    private var offset = 0

    override fun read(): Int {
        if (lines.isEmpty()) {
            throw IllegalStateException("No bytes left.")
        }
        if (index > lines.lastIndex) {
            throw IllegalStateException("No bytes left(index:${index} >= ${lines.size}.")
        }

        val line = lines[index]
        // A used-up line yields one '\n' before moving on, so "ab" reads as 'a', 'b', '\n', and
        // the next read throws.
        if (offset >= line.length) {
            index++
            offset = 0
            return '\n'.code
        }
        return line[offset++].code
    }

    override fun readLine(): String? {
        offset = 0
        index = 0
        if (lines.isEmpty()) return null
        return lines.removeFirst()
    }

    override fun close() {
        lines.clear()
    }
}
