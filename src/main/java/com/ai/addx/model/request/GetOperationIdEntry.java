/*
 * Holds only the phone and email sent when asking for a bind operation id; each accessor reads or
 * writes one field.
 */
package com.ai.addx.model.request;

/**
 * Asks for a bind operation id.
 */
public class GetOperationIdEntry extends BaseEntry {

    public String phone;
    public String email;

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
