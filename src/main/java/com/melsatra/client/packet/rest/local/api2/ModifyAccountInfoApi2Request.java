/*
 * Request for changing account details. Phone, email and code are trimmed when set, but the
 * password is stored exactly as given. A field whose setter is never called stays null.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.utils.StringUtils;

public class ModifyAccountInfoApi2Request {
    @JsonProperty("phone")
    public String phone;
    @JsonProperty("email")
    public String email;
    @JsonProperty("password")
    public String password;
    @JsonProperty("code")
    public String code;

    public ModifyAccountInfoApi2Request withPhone(String phone) {
        // Values that isNullOrEmpty accepts pass through unchanged, which also keeps trim() from
        // running on null.
        this.phone = StringUtils.isNullOrEmpty(phone) ? phone : phone.trim();
        return this;
    }

    public ModifyAccountInfoApi2Request withEmail(String email) {
        this.email = StringUtils.isNullOrEmpty(email) ? email : email.trim();
        return this;
    }

    public ModifyAccountInfoApi2Request withCode(String code) {
        this.code = StringUtils.isNullOrEmpty(code) ? code : code.trim();
        return this;
    }

    /**
     * No trimming, unlike the other setters.
     */
    public ModifyAccountInfoApi2Request withPassword(String password) {
        this.password = password;
        return this;
    }

}
