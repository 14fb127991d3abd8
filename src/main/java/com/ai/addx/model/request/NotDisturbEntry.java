/*
 * Turns on do-not-disturb for a device for a number of seconds, with a phone and an email. Each
 * accessor reads or writes one field.
 */
package com.ai.addx.model.request;

/**
 * Do-not-disturb for some time.
 */
public class NotDisturbEntry extends BaseEntry {

    public String serialNumber;
    /**
     * An int count of seconds, so the longest span it can hold is Integer.MAX_VALUE seconds, about
     * 68 years. A value of 0 or less is stored unchanged.
     */
    public int seconds;
    public String phone;
    public String email;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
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
