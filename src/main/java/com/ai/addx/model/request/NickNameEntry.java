/*
 * Carries a name with a phone and an email. Each accessor reads or writes one field, and this
 * class does not reject an empty or null name.
 */
package com.ai.addx.model.request;

/**
 * A new nick name.
 */
public class NickNameEntry extends BaseEntry {

    public String name;
    public String phone;
    public String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
