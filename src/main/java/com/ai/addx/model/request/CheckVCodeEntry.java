/*
 * Carries a verification code together with an email and a phone. The accessors only read and
 * write the public fields, and this class neither requires nor checks any of them.
 */
package com.ai.addx.model.request;

/**
 * A verification code to check.
 */
public class CheckVCodeEntry extends BaseEntry {

    public String email;
    public String phone;
    public String code;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
