/*
 * Holds the eight order fields, all set by one constructor whose parameters follow the field
 * order. Since serviceType, amount, count, payMethod and currency are all int, swapped arguments
 * still compile, so match each position to its field.
 */
package com.melsatra.client.packet.rest.local.request;

/**
 * Creates a signed order for a third-party payment.
 */
public class NVLocalWebCreateSignedOrderRequest {
    public long deviceID;
    public int serviceType;
    public int amount;
    public int count;
    public String orderID;
    public int payMethod;
    public int currency;
    public String locale;

    public NVLocalWebCreateSignedOrderRequest(long deviceID, int serviceType, int amount, int count, String orderID, int payMethod, int currency, String locale) {
        this.deviceID = deviceID;
        this.serviceType = serviceType;
        this.amount = amount;
        this.count = count;
        this.orderID = orderID;
        this.payMethod = payMethod;
        this.currency = currency;
        this.locale = locale;
    }
}
