/*
 * Payment methods that Jackson writes and reads as int values. The codes are 0, 2 and 3, and 1 is
 * not assigned.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PAYMENT_METHOD {
    CARDS(0),
    ALIPAY(2),
    WXPAY(3);

    private int value;
    private PAYMENT_METHOD(int i) {
        this.value = i;
    }
    @JsonValue
    public int getValue() {
        return this.value;
    }

    @JsonCreator
    public static PAYMENT_METHOD valueOf(int method) {
        // Codes with no constant, such as 1, return null rather than a fallback constant, so
        // callers must check the result.
        switch (method) {
            case 0:
                return PAYMENT_METHOD.CARDS;
            case 2:
                return PAYMENT_METHOD.ALIPAY;
            case 3:
                return PAYMENT_METHOD.WXPAY;
            default:
                return null;
        }
    }
}
