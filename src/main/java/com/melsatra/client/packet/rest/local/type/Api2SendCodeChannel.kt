/*
 * Lists send-code channels, which Jackson writes as their string codes.
 */
package com.melsatra.client.packet.rest.local.type

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class Api2SendCodeChannel(@JsonValue val code: String) {
    SMS("sms"), EMAIL("email");
    companion object {
        @JsonCreator
        @JvmStatic
        fun parse(code: String): Api2SendCodeChannel {
            // Only an exact match on the email code gives EMAIL, so any other input, such as
            // null-like or misspelt codes, becomes SMS.
            return if(EMAIL.code == code) EMAIL
            else SMS
        }
    }
}
