/*
 * Names a device by serial number and the location id to move it to. The id is an int, so an unset
 * one is 0.
 */
package com.ai.addx.model.request;

/**
 * Moves a device to another location.
 */
public class RebindLocationEntry extends BaseEntry {

    public String serialNumber;
    public int locationId;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }
}
