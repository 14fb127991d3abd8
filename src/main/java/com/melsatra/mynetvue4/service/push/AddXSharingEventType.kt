/*
 * Maps sharing event strings to constants; of returns null for null or unknown codes.
 */
package com.melsatra.mynetvue4.service.push

enum class AddXSharingEventType(val code: String) {
    REQUEST("request"),
    ACCEPT("accept"),
    REJECT("reject"),
    ;

    companion object {
        fun of(code: String?) = values().firstOrNull { it.code == code }
    }
}
