/*
 * Holds only the serial number of the device whose zones are asked for.
 */
package com.ai.addx.model.request;

/**
 * Asks for a device's activity zones.
 */
public class ZoneGetEntry extends BaseEntry {

    public String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
