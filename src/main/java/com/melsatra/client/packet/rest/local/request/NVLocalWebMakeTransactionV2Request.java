/*
 * Builds the card payment body through chained setters, each storing one field and returning this,
 * so a request can be assembled in one expression from the default constructor. Any field whose
 * setter is never called keeps its Java default: null for the strings and the list, zero for the
 * numbers and false for both flags.
 */
package com.melsatra.client.packet.rest.local.request;

import java.util.List;

/**
 * Pays an order with a bound card.
 */
public class NVLocalWebMakeTransactionV2Request {
    public String cardNumber;
    public String token;
    public String orderID;
    /**
     * serviceType, amount and count take any int with no range check here, so whatever the caller
     * passes is stored.
     */
    public int serviceType;
    public int amount;
    public int count;
    public long deviceID;
    /**
     * setCouponCodes stores the list reference itself, so later changes to that list show up in
     * this request.
     */
    public List<String> couponCodes;
    public boolean autoCharge;
    public boolean useDiscount;

    public NVLocalWebMakeTransactionV2Request setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setToken(String token) {
        this.token = token;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setOrderID(String orderID) {
        this.orderID = orderID;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setServiceType(int serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setCount(int count) {
        this.count = count;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setDeviceID(long deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setAutoCharge(boolean autoCharge) {
        this.autoCharge = autoCharge;
        return this;
    }

    public NVLocalWebMakeTransactionV2Request setUseDiscount(boolean useDiscount) {
        this.useDiscount = useDiscount;
        return this;
    }
}
