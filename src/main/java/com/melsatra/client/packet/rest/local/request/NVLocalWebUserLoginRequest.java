/*
 * Login request carrying the username, password, a locale string and a push platform code.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;

public class NVLocalWebUserLoginRequest {
    @JsonProperty("username")
    public String username;
    @JsonProperty("password")
    public String password;
    @JsonProperty("locale")
    public String locale;
    @JsonProperty("platform")
    public int platform;

    public NVLocalWebUserLoginRequest() {

    }

    /**
     * Converts the platform to its integer code, so a null platform throws a NullPointerException.
     * The locale is taken as a free string rather than an NVClientLocale.
     */
    public NVLocalWebUserLoginRequest(String username, String password, String locale, NVPushPlatform platform) {
        this.username = username;
        this.password = password;
        this.locale = locale;
        this.platform = platform.getCode();
    }
}
