/*
 * Sign-in platforms that Jackson writes and reads as int values.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum OAUTH_PLATFORM {
    UNKNOWN(-1),
    WECHAT(1),
    FACEBOOK(2);

    private final int value;

    OAUTH_PLATFORM(int n) {
        this.value = n;
    }

    @JsonValue
    public int getValue() {
        return value;
    }

    @JsonCreator
    public static OAUTH_PLATFORM valueOf(int value) {
        // The switch sends every value except 1 and 2, including UNKNOWN's own -1, through default
        // to UNKNOWN.
        switch (value) {
            case 1:
                return WECHAT;
            case 2:
                return FACEBOOK;
            default:
                return UNKNOWN;
        }
    }
}
