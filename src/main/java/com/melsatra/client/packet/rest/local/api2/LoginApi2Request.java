/*
 * Login request with username, password and code. The username and code are trimmed, but the
 * password is stored exactly as given. The password field is private yet still serialized by
 * Jackson.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

public class LoginApi2Request {
    @JsonProperty("username")
    public String username;
    @JsonProperty("password")
    private String password;
    @JsonProperty("code")
    public String code;

    public LoginApi2Request withCode(String code) {
        this.code = StringUtils.isNullOrEmpty(code) ? code : code.trim();
        return this;
    }

    /**
     * Not trimmed, so leading or trailing spaces stay part of the password.
     */
    public LoginApi2Request withPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi2Request withUsername(String username) {
        this.username = StringUtils.isNullOrEmpty(username) ? username : username.trim();
        return this;
    }
}
