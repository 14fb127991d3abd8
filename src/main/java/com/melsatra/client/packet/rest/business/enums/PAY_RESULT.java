package com.melsatra.client.packet.rest.business.enums;

/**
 * The states of a payment, as the server names them.
 */
public enum PAY_RESULT {
    WAIT_BUYER_PAY,
    TRADE_SUCCESS,
    TRADE_CLOSED;

    /**
     * The numeric status of an order: the position of the state above, 0 to 2. Other codes give
     * null.
     */
    public static PAY_RESULT valueOf(int code) {
        PAY_RESULT[] values = values();
        return code >= 0 && code < values.length ? values[code] : null;
    }
}
