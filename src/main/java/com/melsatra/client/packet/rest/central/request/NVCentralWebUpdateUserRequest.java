/*
 * Request body for changing a user's password hash, nickname and icon. The three-arg constructor
 * sets all three at once, and the no-arg one leaves them null.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVCentralWebUpdateUserRequest {
    @JsonProperty("pass")
    public String passhash;
    @JsonProperty("nickname")
    public String nickname;
    @JsonProperty("icon")
    public String icon;
    public NVCentralWebUpdateUserRequest() {
    }
    public NVCentralWebUpdateUserRequest(String passhash, String nickname, String icon) {
        this.passhash = passhash;
        this.nickname = nickname;
        this.icon = icon;
    }
}
