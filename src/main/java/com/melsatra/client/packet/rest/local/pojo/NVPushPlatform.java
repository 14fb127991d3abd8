/*
 * Maps each push service to a fixed integer code. Jackson writes a constant as that code through
 * getCode and reads it back through parse, and any code that matches no constant becomes UNKNOWN
 * instead of failing.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The push service a phone gets its notifications from.
 */
public enum NVPushPlatform {
    UNKNOWN(0),
    GCM(1),
    JPUSH(2),
    FCM(3);

    public final int code;

    NVPushPlatform(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static NVPushPlatform parse(int code) {
        // Linear search over all constants: parse(3) returns FCM, while parse(7) matches nothing
        // and falls through to UNKNOWN.
        for (NVPushPlatform platform : values()) {
            if (platform.code == code) {
                return platform;
            }
        }
        return UNKNOWN;
    }
}
