/*
 * Lists send-code actions, which Jackson writes and reads as their lowercase string codes.
 */
package com.melsatra.client.packet.rest.local.type

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class Api2SendCodeAction @JsonCreator constructor(@JsonValue val code: String) {
    LOGIN("login"), IDENTIFY("identify"), BIND("bind");
    companion object {
        @JsonCreator
        @JvmStatic
        fun parse(code: String): Api2SendCodeAction {
            // Codes other than the login and bind codes, unknown ones included, map to IDENTIFY
            // instead of failing.
            return when(code){
                LOGIN.code -> LOGIN
                BIND.code -> BIND
                else -> IDENTIFY
            }
        }
    }
}
