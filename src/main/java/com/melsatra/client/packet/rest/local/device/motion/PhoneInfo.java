/*
 * One phone entry split into a country code, a prefix and a number, each kept as a string.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PhoneInfo {
    @JsonProperty("countryCode")
    public String countryCode;

    @JsonProperty("phonePrefix")
    public String phonePrefix;

    @JsonProperty("phoneNumber")
    public String phoneNumber;

}
