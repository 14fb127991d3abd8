package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The kinds of cloud service a device can have.
 */
public enum ECloudServiceGroup {
    UNKNOWN(-1),
    RING_RECORDING(1),
    FULL_RECORDING(2),
    MOTION_CALL(3),
    MOTION_RECORDING(4),
    ADVANCED_MOTION_RECORDING(5);

    private final int code;

    ECloudServiceGroup(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /** UNKNOWN for a code no group has. */
    @JsonCreator
    public static ECloudServiceGroup parse(int code) {
        for (ECloudServiceGroup group : values()) {
            if (group.code == code) {
                return group;
            }
        }
        return UNKNOWN;
    }
}
