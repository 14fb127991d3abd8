/*
 * Request body for creating a user, serialized by Jackson as email, phone, password and locale.
 * The endpoint is not serialized. The constructor fixes whether withPassword stores the password
 * as given or as its MD5, so the constructor must run before withPassword.
 */
package com.melsatra.client.packet.rest.central.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.connection.http.NvHttpUtils;
import com.melsatra.client.utils.MD5Utils;

public class CreateUserRequest {
    @JsonIgnore
    public String endpoint;
    @JsonProperty("email")
    public String email;
    @JsonProperty("phone")
    public String phone;
    @JsonProperty("password")
    private String password;
    @JsonProperty("locale")
    public String locale;
    // send plaintext password, do not convert md5 in withPassword method
    @JsonIgnore
    private final boolean plainTextPassword;

    /**
     * Leaves plainTextPassword false and every other field null, so a later withPassword stores
     * the MD5.
     */
    @SuppressWarnings("unused")
    public CreateUserRequest() {
        this.plainTextPassword = false;
    }

    /**
     * if plainTextPassword == false:
     *  request.withPassword("123456") stores MD5("123456")
     *
     */
    public CreateUserRequest(String endpoint, String email, String phone, boolean plainTextPassword) {
        this.endpoint = endpoint;
        this.email = email;
        this.phone = phone;
        // The locale is taken from NvHttpUtils when the request is built, not passed in.
        this.locale = NvHttpUtils.getLocaleString();
        this.plainTextPassword = plainTextPassword;
    }

    public String getPassword() {
        return password;
    }

    public CreateUserRequest withPassword(String password) {
        this.password = !this.plainTextPassword ? MD5Utils.getMD5(password) : password;
        return this;
    }
}
