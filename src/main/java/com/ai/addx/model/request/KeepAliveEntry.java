/*
 * Names a device and a number of seconds for a keep-alive; both are plain fields with accessors.
 */
package com.ai.addx.model.request;

/**
 * Keeps a device's live session alive for some seconds.
 */
public class KeepAliveEntry extends BaseEntry {

    public String serialNumber;
    /**
     * No range check, so 0 or a negative value is stored as given.
     */
    public int seconds;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
