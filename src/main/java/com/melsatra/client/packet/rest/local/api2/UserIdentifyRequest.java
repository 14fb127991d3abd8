/*
 * Request carrying a single verification code, trimmed when set either by the constructor or by
 * withCode.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

public class UserIdentifyRequest {
    @JsonProperty("code")
    public String code;

    public UserIdentifyRequest() { }

    /**
     * Routes through withCode so construction applies the same trimming.
     */
    public UserIdentifyRequest(String code) {
        this.withCode(code);
    }

    public UserIdentifyRequest withCode(String code) {
        this.code = StringUtils.isNullOrEmpty(code) ? code : code.trim();
        return this;
    }
}
