/*
 * Deprecated entry in a price table, holding the pack type, count and price as integers.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class ServiceTypeDetail {

    @JsonProperty("packType")
    public int packType;

    @JsonProperty("count")
    public int count;

    @JsonProperty("price")
    public int price;
}
