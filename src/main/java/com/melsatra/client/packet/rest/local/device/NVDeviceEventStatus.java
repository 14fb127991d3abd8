/*
 * Event upload status, serialized by Jackson as its integer code.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum NVDeviceEventStatus {
    NORMAL(0),
    UPLOADING(1),
    NO_RECORD(2);

    @JsonValue
    public final int code;

    NVDeviceEventStatus(int code) {
        this.code = code;
    }

    @JsonCreator
    public static NVDeviceEventStatus parse(int code) {
        for (NVDeviceEventStatus item : values()) {
            if (item.code == code) {
                return item;
            }
        }

        return NORMAL;
    }
}
