package com.ai.addx.model.request;

/**
 * Asks for the dynamic settings of a device.
 */
public class DynamicEntry extends BaseEntry {

    public String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
