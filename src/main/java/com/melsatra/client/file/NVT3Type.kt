/*
 * Sorts file keys into NVT3 kinds by their suffix, comparing in lowercase, and writes each kind to
 * JSON as its suffix string. The instance properties and the companion checks all go through the
 * private match, which skips UNKNOWN. getTypeFromKey returns the first constant, in declaration
 * order, whose suffix ends the key.
 */
package com.melsatra.client.file

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.client.utils.StringUtils
import java.util.Locale

enum class NVT3Type(@field:JsonValue
                    private val suffix: String) {
    CLIENT_AUDIO("ca.nvt3"),
    DEVICE_AUDIO("da.nvt3"),
    DEVICE_VIDEO("dv.nvt3"),
    AUDIO_VIDEO("av.nvt3"),
    UNKNOWN("UNKNOWN");

    fun suffix(): String {
        return suffix
    }

    val isVideo: Boolean
        get() = isVideo(suffix)

    val isAudio: Boolean
        get() = isAudio(suffix)

    val isAVMixed: Boolean
        get() = isAVMixed(suffix)

    /**
     * Unlike the companion match, this also accepts UNKNOWN, so any key ending in "unknown", in
     * any case, matches that constant.
     */
    fun matched(key: String): Boolean {
        if (StringUtils.isNullOrEmpty(key)) {
            return false
        }
        return key.lowercase(Locale.getDefault()).endsWith(suffix.lowercase(Locale.getDefault()))
    }

    companion object {
        fun isAVMixed(key: String) : Boolean {
            return match(key, AUDIO_VIDEO)
        }

        fun isClientAudio(key: String) : Boolean {
            return match(key, CLIENT_AUDIO)
        }

        fun isVideo(key: String) : Boolean {
            return match(key, DEVICE_VIDEO)
        }

        /**
         * Audio covers both device and client audio, so this is true for "x_da.nvt3" and for
         * "x_ca.nvt3".
         */
        fun isAudio(key: String) : Boolean {
            return match(key, DEVICE_AUDIO, CLIENT_AUDIO)
        }

        /**
         * Jackson also uses this to read a type back from its suffix string.
         */
        @JvmStatic
        @JsonCreator
        fun getTypeFromKey(key: String): NVT3Type {
            if (StringUtils.isNullOrEmpty(key)) {
                return UNKNOWN
            }
            // UNKNOWN is declared last, so a key ending in "unknown" gets it here before the
            // fallback below.
            for (type in values()) {
                if (key.lowercase(Locale.getDefault()).endsWith(type.suffix.lowercase(Locale.getDefault()))) {
                    return type
                }
            }
            return UNKNOWN
        }

        fun match(key: String): Boolean {
            return match(key, *values())
        }

        private fun match(key: String, vararg values: NVT3Type): Boolean {
            if (StringUtils.isNullOrEmpty(key) || values.isEmpty()) {
                return false
            }
            val lowerKey = key.lowercase(Locale.getDefault())
            for (type in values) {
                if (type == UNKNOWN) {
                    continue
                }
                if (lowerKey.endsWith(type.suffix.lowercase(Locale.getDefault()))) {
                    return true
                }
            }
            return false
        }
    }
}
