/*
 * Carries the fields of a request that ends a device share: a serial number, a target id, a phone
 * and an email. Each getter or setter only reads or writes its own public field, with no checks,
 * so unset strings stay null and the int stays 0.
 */
package com.ai.addx.model.request;

/**
 * Stops sharing a device with a user.
 */
public class CancelShareDeviceEntry extends BaseEntry {

    public String serialNumber;
    /**
     * A primitive int, so a request built without setTargetId holds 0, which cannot be told apart
     * from an id set to 0.
     */
    public int targetId;
    public String phone;
    public String email;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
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
