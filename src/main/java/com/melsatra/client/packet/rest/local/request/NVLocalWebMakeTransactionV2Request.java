package com.melsatra.client.packet.rest.local.request;

/**
 * Pays an order with a bound card.
 */
public class NVLocalWebMakeTransactionV2Request {
    public String cardNumber;
    public String orderID;
    public int serviceType;
    public int amount;
    public int count;
    public long deviceID;
}
