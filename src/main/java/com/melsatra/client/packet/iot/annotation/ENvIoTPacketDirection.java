/*
 * Lists the packet directions with the two-letter codes used as the first topic field; Jackson
 * writes each constant as its code and reads it back with parse.
 */
package com.melsatra.client.packet.iot.annotation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum ENvIoTPacketDirection {
    UNKNOWN("-"),
    SERVER_TO_CLIENT("cs"),
    CLIENT_TO_SERVER("sc"),
    CLIENT_TO_DEVICE("dc"),
    DEVICE_TO_CLIENT("cd");

    private final String code;

    ENvIoTPacketDirection(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return this.code;
    }

    /**
     * Matching ignores case, so "DC" gives CLIENT_TO_DEVICE; null, empty or unknown codes give
     * UNKNOWN, which encodeTopic then rejects.
     */
    @JsonCreator
    public static ENvIoTPacketDirection parse(String code) {
        if (StringUtils.isNullOrEmpty(code)) {
            return UNKNOWN;
        }

        for (ENvIoTPacketDirection direction : ENvIoTPacketDirection.values()) {
            if (direction.code.equalsIgnoreCase(code)) {
                return direction;
            }
        }

        return UNKNOWN;
    }
}
