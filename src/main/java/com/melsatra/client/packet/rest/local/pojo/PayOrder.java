package com.melsatra.client.packet.rest.local.pojo;

/**
 * An order the user paid, or tried to.
 */
public class PayOrder {
    public String orderID;
    public String serialNumber;
    public int serviceType;
    public int payStatus;
    public int amount;
    public int currency;
    public String payMethod;
    public String cardNumber;
    public long timeStamp;
}
