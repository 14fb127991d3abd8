/*
 * Deprecated pair that maps a country code and its phone prefix from JSON.
 */
package com.melsatra.client.packet.rest.local.device.configration;

import com.fasterxml.jackson.annotation.JsonProperty;

@Deprecated
public class Country {

    @JsonProperty("countryCode")
    public String code;

    @JsonProperty("phonePrefix")
    public String prefix;
}
