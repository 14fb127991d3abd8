package com.melsatra.sdk.avframe.nvt3

import com.melsatra.sdk.avframe.MediaType
import com.soywiz.kmem.ByteArrayBuilder

class NVTFrame(val header: NVTFrameHeader, val payload: ByteArray) {

    /**
     * Reference comparison: only the shared instance counts, not any frame with an empty payload.
     */
    fun isEmptyFrame(): Boolean {
        return this == emptyNVTFrame
    }

    companion object {
        internal val emptyNVTFrame = NVTFrame(NVTFrameHeader(MediaType.UNKNOWN, 0, false, false), ByteArray(0))

        /**
         * The first 5 bytes are the header, the rest the payload; under 5 bytes the header parse
         * throws.
         */
        fun parseFromByteArray(byteArray: ByteArray): NVTFrame {
            val header = NVTFrameHeader.parseFromByteArray(byteArray)
            val payload = ByteArrayBuilder(byteArray.size - 5).apply {
                append(byteArray, 5)
            }.toByteArray()
            return NVTFrame(header, payload)
        }
    }
}
