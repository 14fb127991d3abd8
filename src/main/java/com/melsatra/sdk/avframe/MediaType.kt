/*
 * Kinds of media with stable integer codes for conversion to and from plain integers.
 */
package com.melsatra.sdk.avframe

enum class MediaType(val value: Int) {
    UNKNOWN(0),
    VIDEO(1),
    AUDIO(2),
    IMAGE(3);

    companion object {
        /**
         * Any code outside 0 to 3 maps to UNKNOWN.
         */
        fun fromInt(value: Int) = when (value) {
            0 -> UNKNOWN
            1 -> VIDEO
            2 -> AUDIO
            3 -> IMAGE
            else -> UNKNOWN
        }
    }
}
