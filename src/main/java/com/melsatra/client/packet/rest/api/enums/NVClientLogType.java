/*
 * Log-kind codes for client logs. Jackson writes each constant as its int code and reads it back
 * through parse, which turns any unmatched code into UNKNOWN.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVClientLogType {
    DAILY(0),
    CRASH(1),
    UNKNOWN(-1);

    private final int code;

    NVClientLogType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static NVClientLogType parse(int code) {
        // Linear scan over all constants; for example, 1 gives CRASH and 5 gives UNKNOWN.
        for(NVClientLogType t : NVClientLogType.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return UNKNOWN;
    }
};
