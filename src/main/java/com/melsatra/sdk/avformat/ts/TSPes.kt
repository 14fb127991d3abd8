/*
 * Splits one payload into a PES header and the bytes after it.
 */
package com.melsatra.sdk.avformat.ts

import com.soywiz.kmem.ByteArrayBuilder

class TSPes (
    val header: TSPesHeader,
    val payload: ByteArray,
) {
    companion object {

        fun parseFromByteArray(byteArray: ByteArray): TSPes {
            val header = TSPesHeader.parseFromByteArray(byteArray)
            // Data starts after the fixed header, plus the optional header and its stated data
            // length when present. The cap at the array size makes mediaSize 0 for a short input
            // instead of reading past its end.
            val offset = minOf(header.optionalHeader?.let { TS_PES_FIXED_HEADER_SIZE + TS_PES_OPTIONAL_HEADER_FIXED_SIZE + it.pesHeaderDataLength } ?: TS_PES_FIXED_HEADER_SIZE, byteArray.size)
            val mediaSize = byteArray.size - offset
            val builder = ByteArrayBuilder(mediaSize)
            builder.append(byteArray, offset)
            val payload = builder.toByteArray()
            return TSPes(header, payload)
        }
    }
}
