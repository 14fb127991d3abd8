package com.melsatra.client.packet.rest.local.response;

/**
 * What the user pays, and the exchange rate used.
 */
public class NVLocalWebGetPriceToPayResponse {
    public int totalAmount;
    public float exchangeRate;
}
