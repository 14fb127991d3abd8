/*
 * Carries the fields of an answer to a share request: an int id, a string shareId, a targetId, a
 * status, a phone and an email. Each accessor reads or writes one field, and nothing here checks
 * the values.
 */
package com.ai.addx.model.request;

/**
 * Accepts or refuses a share request.
 */
public class HandlerShareRequestEntry extends BaseEntry {

    public int id;
    public String shareId;
    public int targetId;
    /**
     * This class gives the int no named values and no range. An unset status is 0, which cannot be
     * told apart from a status set to 0.
     */
    public int status;
    public String phone;
    public String email;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
