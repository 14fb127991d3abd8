/*
 * Carries a password reset: a password, a verification code, a phone and an email. Each accessor
 * reads or writes one field, and none of them checks the value it stores.
 */
package com.ai.addx.model.request;

/**
 * A password reset.
 */
public class ResetPasswordEntry extends BaseEntry {

    public String password;
    public String code;
    public String phone;
    public String email;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
