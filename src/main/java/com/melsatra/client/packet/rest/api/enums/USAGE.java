/*
 * Recording usage kinds that Jackson writes as int codes. parse returns UNKNOWN for any code other
 * than 0 or 1.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum USAGE {

    CLOUD_RECORDING(0),
    FULL_RECORD(1), UNKNOWN(-1);

    private final int code;
    USAGE(int i) {
        this.code = i;
    }

    @JsonValue
    public int getCode() {
        return this.code;
    }

    @JsonCreator
    public static USAGE parse(int i) {
        for (USAGE t : USAGE.values()) {
            if (t.code == i) {
                return t;
            }
        }
        return USAGE.UNKNOWN;
    }

}
