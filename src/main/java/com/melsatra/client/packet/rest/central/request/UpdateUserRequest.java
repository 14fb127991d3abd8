/*
 * Request body for updating a user, with pass, nickname and icon. The password is hashed to MD5
 * once in the constructor unless plainTextPassword is true, and the endpoint is not serialized.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.MD5Utils;

public class UpdateUserRequest {

    @JsonProperty("pass")
    public String passhash;
    @JsonProperty("nickname")
    public String nickname;
    @JsonProperty("icon")
    public String icon;
    @JsonIgnore
    public String endpoint;
    // send plaintext password, do not convert md5 in constructor
    @JsonIgnore
    private final boolean plainTextPassword;

    @SuppressWarnings("unused")
    public UpdateUserRequest() {
        this.plainTextPassword = false;
    }

    /**
     * Always hashes the password.
     */
    public UpdateUserRequest(String endpoint, String password, String nickname, String icon) {
        this(endpoint, password, nickname, icon, false);
    }

    public UpdateUserRequest(String endpoint, String password, String nickname, String icon, boolean plainTextPassword) {
        this.plainTextPassword = plainTextPassword;
        this.endpoint = endpoint;
        // plainTextPassword is assigned first because this line reads it.
        this.passhash = !this.plainTextPassword ? MD5Utils.getMD5(password) : password;
        this.nickname = nickname;
        this.icon = icon;
    }
}
