/*
 * Request entry extending BaseEntry with the same serialNumber, phone and email fields as
 * DevAiPointEntry and no list of points of its own, so the two differ only in type.
 */
package com.ai.addx.model;

import com.ai.addx.model.request.BaseEntry;

/**
 * Several AI point reports of a device.
 */
public class DevAiPointsEntry extends BaseEntry {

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
