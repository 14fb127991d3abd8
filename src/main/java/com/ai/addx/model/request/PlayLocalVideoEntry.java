/*
 * Names a device and a start time for playing a recording from its SD card. The start time is a
 * long whose unit this class does not fix.
 */
package com.ai.addx.model.request;

/**
 * Plays a recording of the SD card.
 */
public class PlayLocalVideoEntry extends BaseEntry {

    public String serialNumber;
    public long startTime;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
