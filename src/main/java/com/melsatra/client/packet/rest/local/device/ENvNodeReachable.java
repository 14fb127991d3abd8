/*
 * How a node can be reached, as an enum that Jackson reads and writes by integer code rather than
 * by constant name.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvNodeReachable {
    UNKNOWN(0),
    CLOUD(1),
    LOCAL(2),
    BOTH_CLOUD_LOCAL(3);


    private final int code;

    ENvNodeReachable(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvNodeReachable parse(int code) {
        for (ENvNodeReachable item : values()) {
            if (code == item.code) {
                return item;
            }
        }

        return UNKNOWN;
    }
}
