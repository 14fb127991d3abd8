/*
 * Reports P2P information for a device named by its serial number, with a phone and an email. It
 * has the same three fields as the other live report entries, and each accessor reads or writes
 * one of them.
 */
package com.ai.addx.model.request;

/**
 * Live report: P2P information.
 */
public class ReportP2PInfoEntry extends BaseEntry {

    public String serialNumber;
    public String phone;
    public String email;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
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
