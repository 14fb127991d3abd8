/*
 * Carries a new account: email, phone, password, verification code and name. Each accessor reads
 * or writes one field, and nothing here checks that the email or phone is present.
 */
package com.ai.addx.model.request;

/**
 * A new account.
 */
public class RegisterEntry extends BaseEntry {

    public String email;
    public String phone;
    /**
     * A plain String field, so the password stays in memory as given for as long as this object is
     * reachable.
     */
    public String password;
    public String code;
    public String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
