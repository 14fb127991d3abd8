/*
 * Request for creating a payment transaction for a device service. It has no constructor, so
 * callers fill the public fields directly; amount is a float, while count and currency are
 * integers.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalWebCreateTransactionRequest {

    @JsonProperty("deviceID")
    public long deviceID;

    @JsonProperty("serviceType")
    public int serviceType;

    @JsonProperty("count")
    public int count;

    @JsonProperty("amount")
    public float amount;

    @JsonProperty("currency")
    public int currency;

    @JsonProperty("paymentMethod")
    public int paymentMethod;

    @JsonProperty("orderID")
    public String orderID;

    @JsonProperty("cardNumber")
    public String cardNumber;

    @JsonProperty("token")
    public String token;


}
