package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetAddXTokenResponse {
    // addx token
    @JsonProperty("token")
    public String token;
    // addx endpoint
    @JsonProperty("endpoint")
    public String endpoint;
    // addx user id
    @JsonProperty("userId")
    public String userId;
    // addx tenant id
    @JsonProperty("tenantId")
    public String tenantId;
    // addx language
    @JsonProperty("language")
    public String language;
    // addx countryNo
    @JsonProperty("countryNo")
    public String countryNo;
    // addx env
    @JsonProperty("env")
    public String env;
}
