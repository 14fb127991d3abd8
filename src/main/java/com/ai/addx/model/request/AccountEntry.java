/*
 * Request body naming an account by email or phone on top of the common BaseEntry fields. Nothing
 * here requires that just one of the two be set.
 */
package com.ai.addx.model.request;

/**
 * An account by e-mail or phone.
 */
public class AccountEntry extends BaseEntry {

    public String email;
    public String phone;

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
}
