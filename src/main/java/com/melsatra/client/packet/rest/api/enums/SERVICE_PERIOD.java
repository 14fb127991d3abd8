/*
 * Billing periods that Jackson writes as int codes 0 and 1. parse maps every other code, including
 * UNKNOWN's own -1, to UNKNOWN.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum SERVICE_PERIOD {
    MONTHLY(0),
    YEARLY(1), UNKNOWN(-1);

    private final int code;
    SERVICE_PERIOD(int i) {
        this.code = i;
    }

    @JsonValue
    public int getCode() {
        return this.code;
    }

    @JsonCreator
    public static SERVICE_PERIOD parse(int i) {
        for (SERVICE_PERIOD t : SERVICE_PERIOD.values()) {
            if (t.code == i) {
                return t;
            }
        }
        return SERVICE_PERIOD.UNKNOWN;
    }

}
