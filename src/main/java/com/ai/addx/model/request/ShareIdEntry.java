/*
 * Carries a share id together with a phone and an email string, all three public fields with plain
 * getters and setters that start as null.
 */
package com.ai.addx.model.request;

/**
 * A share request by its id.
 */
public class ShareIdEntry extends BaseEntry {

    public String shareId;
    public String phone;
    public String email;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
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
