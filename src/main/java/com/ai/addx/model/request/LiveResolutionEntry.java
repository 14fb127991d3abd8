/*
 * Names a device and the resolution to switch its live view to. The resolution is a string that
 * this class neither parses nor checks.
 */
package com.ai.addx.model.request;

/**
 * A live resolution to switch to.
 */
public class LiveResolutionEntry extends BaseEntry {

    public String serialNumber;
    public String resolution;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
