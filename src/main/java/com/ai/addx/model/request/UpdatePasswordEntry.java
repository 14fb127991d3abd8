/*
 * Carries the old and new password strings together with a phone and an email, each a public field
 * with its own getter and setter that stays null until set.
 */
package com.ai.addx.model.request;

/**
 * A new password.
 */
public class UpdatePasswordEntry extends BaseEntry {

    /**
     * Stored as given, and the class neither checks nor changes either password.
     */
    public String oldPassword;
    public String newPassword;
    public String phone;
    public String email;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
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
