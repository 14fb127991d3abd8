/*
 * A plain holder whose three public fields are all filled by the one constructor; none of them is
 * checked, so nulls pass through.
 */
package com.melsatra.client.packet.rest.api.request;

/**
 * Binds a bank card to the account.
 */
public class NVRestAPICreateBankCardRequest {
    public String cardNumber;
    public String token;
    public String brand;

    public NVRestAPICreateBankCardRequest(String cardNumber, String token, String brand) {
        this.cardNumber = cardNumber;
        this.token = token;
        this.brand = brand;
    }
}
