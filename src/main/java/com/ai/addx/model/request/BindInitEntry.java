package com.ai.addx.model.request;

/**
 * Starts a bind.
 */
public class BindInitEntry extends BaseEntry {

    public String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
