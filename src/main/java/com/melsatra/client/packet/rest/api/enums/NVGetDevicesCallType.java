/*
 * Device-list filter keys that Jackson writes as lowercase strings and reads back through parse.
 * Strings that are null or unmatched become UNKNOWN.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVGetDevicesCallType {
    owned("owned"),
    shared("shared"),
    all("all"),
    UNKNOWN("-");

    public final String key;
    NVGetDevicesCallType(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return this.key;
    }

    @JsonCreator
    public static NVGetDevicesCallType parse(String key) {
        if (key == null) {
            return NVGetDevicesCallType.UNKNOWN;
        } else {
            // Exact, case-sensitive match: "all" gives all, but "All" or "ALL" fall through to
            // UNKNOWN.
            for(NVGetDevicesCallType t : NVGetDevicesCallType.values()) {
                if (t.key.equals(key)) {
                    return t;
                }
            }
            return NVGetDevicesCallType.UNKNOWN;
        }
    }
}
