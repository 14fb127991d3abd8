/*
 * Maps a media frame's type to a one-byte wire code, for Jackson and for packing into a header
 * byte, whose upper four bits hold that code.
 */
package com.melsatra.client.packet.camera.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.experimental.or
import kotlin.jvm.JvmStatic

enum class NVMediaFrameType(@field:JsonValue val code: Byte) {
    UNKNOWN(0xFF.toByte()),
    VIDEO(1.toByte()),
    AUDIO(2.toByte()),
    IMAGE(3.toByte()),
    ;

    /**
     * ORs the code, shifted left four bits, into origin. For example, VIDEO.with(0x05) gives 0x15.
     * UNKNOWN's code of -1 shifts to 0xF0 and sets the whole upper nibble.
     */
    fun with(origin: Byte): Byte {
        return (origin or (code.toInt() shl 4).toByte())
    }

    companion object {
        @JsonCreator
        @JvmStatic
        fun parse(code: Byte): NVMediaFrameType {
            // Scans the values linearly for an exact byte match. Any code not listed falls through
            // to UNKNOWN.
            NVMediaFrameType.values().forEach { if (it.code == code) return it }
            return UNKNOWN
        }

        @JvmStatic
        fun isVideo(code: Byte): Boolean {
            return VIDEO.code == code
        }

        @JvmStatic
        fun isAudio(code: Byte): Boolean {
            return AUDIO.code == code
        }
    }
}
