/*
 * Lists credential kinds, each with an integer code that is written as its JSON value. Two parse
 * overloads turn a constant name or a code back into a constant, and both fall back to UNKNOWN.
 */
package com.melsatra.client.packet.rest.local

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import com.melsatra.client.utils.StringUtils

enum class ENvAwsSTSType(@get:JsonValue val code: Int) {
    UNKNOWN(0),
    IOT_OWNER(1),
    IOT_SHARE(2),
    S3_OWNER(3),
    S3_SHARE(4),
    ;

    companion object {
        @JvmStatic
        fun parse(name: String): ENvAwsSTSType {
            // The name must match exactly, case included, so "s3_owner" gives UNKNOWN.
            if (StringUtils.isNullOrEmpty(name)) {
                return UNKNOWN
            }
            for (type in values()) {
                if (name == type.name) {
                    return type
                }
            }
            return UNKNOWN
        }

        @JvmStatic
        @JsonCreator
        fun parse(code: Int): ENvAwsSTSType {
            // Jackson uses this to read numbers. Codes outside 0 to 4 become UNKNOWN.
            for (type in values()) {
                if (code == type.code) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
