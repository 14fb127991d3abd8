/*
 * Request body for creating a user account, carrying the name, nickname, password hash, email and
 * locale under short JSON keys such as user and pass.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.pojo.NVClientLocale;

public class NVCentralWebCreateUserRequest {
    @JsonProperty("user")
    public String username;
    @JsonProperty("nickname")
    public String nickname;
    @JsonProperty("pass")
    public String passhash;
    @JsonProperty("email")
    public String email;
    @JsonProperty("locale")
    public NVClientLocale locale;
    public NVCentralWebCreateUserRequest() {
    }
    public NVCentralWebCreateUserRequest(String username, String nickname, String passhash, String email, NVClientLocale locale) {
        this.username = username;
        this.nickname = nickname;
        this.passhash = passhash;
        this.email = email;
        this.locale = locale;
    }
}
