/*
 * Describes an account by an int id, four strings (name, email, phone, account) and the TokenBean
 * issued for it. The accessors only read or assign. Any field but id may be null, and id reads as
 * 0 when unset.
 */
package com.ai.addx.model;

import java.io.Serializable;

/**
 * An account.
 */
public class UserBean implements JsonBean, Serializable {

    public int id;
    public String name;
    public String email;
    public String phone;
    public String account;
    /**
     * A nested object, not a string. getToken().getToken() throws a NullPointerException when no
     * TokenBean was set.
     */
    public TokenBean token;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }
}
