/*
 * A one-field holder; the card number is set once by the constructor.
 */
package com.melsatra.client.packet.rest.api.request;

/**
 * Unbinds a bank card.
 */
public class NVRestAPIDeleteBankCardRequest {
    public String cardNumber;

    public NVRestAPIDeleteBankCardRequest(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
