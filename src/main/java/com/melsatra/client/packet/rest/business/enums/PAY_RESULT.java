package com.melsatra.client.packet.rest.business.enums;

/**
 * The states of a payment, as the server names them.
 */
public enum PAY_RESULT {
    WAIT_BUYER_PAY,
    TRADE_SUCCESS,
    TRADE_CLOSED
}
