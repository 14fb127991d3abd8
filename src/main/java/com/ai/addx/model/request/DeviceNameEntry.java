/*
 * Carries a device rename. The serial number and new name have accessors, while locationId and
 * locationName are set directly as public fields.
 */
package com.ai.addx.model.request;

/**
 * A new device name.
 */
public class DeviceNameEntry extends BaseEntry {

    public String serialNumber;
    public String deviceName;
    /**
     * A primitive int, so it is 0 when never set.
     */
    public int locationId;
    public String locationName;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
