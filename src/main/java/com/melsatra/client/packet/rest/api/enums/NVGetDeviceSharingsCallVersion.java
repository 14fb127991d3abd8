/*
 * Call-version keys that Jackson writes as strings through getKey and reads back through parse.
 * Strings that are null or unmatched map to UNKNOWN.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVGetDeviceSharingsCallVersion {

    v1("v1"),
    UNKNOWN("-");

    public final String key;
    NVGetDeviceSharingsCallVersion(String key) {
        this.key = key;
    }

    @JsonValue
    public String getKey() {
        return this.key;
    }

    @JsonCreator
    public static NVGetDeviceSharingsCallVersion parse(String key) {
        // The null check comes before equals because t.key.equals(null) would only return false.
        // Matching is case-sensitive, so "V1" gives UNKNOWN, and "-" also gives UNKNOWN through
        // its own key.
        if (key == null) {
            return NVGetDeviceSharingsCallVersion.UNKNOWN;
        } else {
            for(NVGetDeviceSharingsCallVersion t : NVGetDeviceSharingsCallVersion.values()) {
                if (t.key.equals(key)) {
                    return t;
                }
            }
            return NVGetDeviceSharingsCallVersion.UNKNOWN;
        }
    }
}
