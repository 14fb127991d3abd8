/*
 * Currency codes that Jackson writes and reads as ints.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CURRENCY {
    USD(1),CNY(2);
    private int value;

    CURRENCY(int i) {
        this.value = i;
    }

    @JsonValue
    public int getValue() {
        return this.value;
    }

    @JsonCreator
    public static CURRENCY valueOf(int id) {
        switch (id) {
            case 1:
                return CURRENCY.USD;
            case 2:
                return CURRENCY.CNY;
            default:
                return null;
        }
    }
}
