/*
 * Holds the target of a firmware update request: the device serial number, the firmware to move
 * to, a phone and an email. Each accessor only reads or writes the matching public field.
 */
package com.ai.addx.model.request;

/**
 * Starts a firmware update, to a given firmware on staging.
 */
public class DevOtaEntry extends BaseEntry {

    public String serialNumber;
    /**
     * A free string that this class neither parses nor checks; null when not set.
     */
    public String targetFirmware;
    public String phone;
    public String email;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTargetFirmware() {
        return targetFirmware;
    }

    public void setTargetFirmware(String targetFirmware) {
        this.targetFirmware = targetFirmware;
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
