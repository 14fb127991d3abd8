/*
 * Carries login credentials that Jackson writes as platform, username, password and locale, while
 * endpoint and the plainTextPassword flag stay out of the body. The constructors chain down to the
 * four-argument form; the boolean forms fill the locale from NvHttpUtils.getLocaleString(), and
 * endpoint defaults to null. The password is set only through withPassword, which stores an
 * MD5Utils digest unless plainTextPassword was true.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.connection.http.NvHttpUtils;
import com.melsatra.client.utils.MD5Utils;

public class LoginRequest {
    @JsonProperty("platform")
    public int platform;
    @JsonProperty("username")
    public String username;
    @JsonProperty("password")
    private String  password;
    @JsonProperty("locale")
    public String locale;
    
    @JsonIgnore
    public String endpoint;
    @JsonIgnore
    public final boolean plainTextPassword;
    
    @Deprecated
    public LoginRequest(){
        plainTextPassword = false;
    }
    
    public LoginRequest(String username) {
        this(username, false);
    }

    public LoginRequest(String username, boolean plainTextPassword) {
        this(null, username, plainTextPassword);
    }
    
    public LoginRequest(String username, String locale) {
        // Passes the given locale straight through, so a null locale stays null instead of falling
        // back to NvHttpUtils.getLocaleString().
        this(null, username, locale, false);
    }

    public LoginRequest(String endpoint, String username, String locale) {
        this(endpoint, username, locale, false);
    }

    public LoginRequest(String endpoint, String username, boolean plainTextPassword) {
        this(endpoint, username, NvHttpUtils.getLocaleString(), plainTextPassword);
    }
    
    public LoginRequest(String endpoint, String username, String locale, boolean plainTextPassword) {
        this.endpoint = endpoint;
        this.username = username;
        this.locale = locale;
        this.plainTextPassword = plainTextPassword;

    }

    public String getPassword() {
        return password;
    }

    public LoginRequest withPassword(String password) {
        this.password = !plainTextPassword ? MD5Utils.getMD5(password) : password;
        return this;  
    }
    
}
