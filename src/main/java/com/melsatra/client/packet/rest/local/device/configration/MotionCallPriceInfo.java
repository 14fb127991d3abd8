/*
 * Deprecated price table holding a currency code, a list of countries and per-service details
 * keyed by string.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class MotionCallPriceInfo {

    @JsonProperty("currency")
    public int currency;  //币种

    /**
     * Both collections start out empty, so a reply missing either key leaves an empty collection
     * rather than null.
     */
    @JsonProperty("countries")
    public List<Country> countries = new ArrayList<>();

    @JsonProperty("serviceTypeDetails")
    public HashMap<String,ServiceTypeDetail> details = new HashMap<>();

}
