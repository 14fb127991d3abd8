/*
 * Names the two push groups, which Jackson writes as their codes.
 */
package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.annotation.JsonValue

enum class DevicePushGroup(@JsonValue val code: String) {
    DOORBELL("doorbell"),
    MOTION("motion");

    companion object {
        fun parse(text: String?): DevicePushGroup? {
            // Null or empty text throws, while an unknown code returns null.
            if (text.isNullOrEmpty()) throw IllegalArgumentException("")
            for (group in values()) {
                if (group.code == text) return group
            }
            return null
        }
    }
}
