package com.ai.addx.model.request;

/**
 * Audio settings of a device.
 */
public class UpdateVoiceReiceverEntry extends BaseEntry {

    public String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
