/*
 * Describes a playback range of a device's SD card recordings: serial number, start and end time,
 * a point id and a number of seconds. Each accessor reads or writes one field. Of the two
 * constructors, the one taking a serial number sets only that field.
 */
package com.ai.addx.model.request;

/**
 * A time range of the SD card's recordings.
 */
public class SdcardPlaybackEntry extends BaseEntry {

    public String serialNumber;
    /**
     * Start and end are not checked against each other, so endTime may be earlier than startTime.
     */
    public long startTime;
    public long endTime;
    public String pointId;
    public int seconds;

    /**
     * The no-argument form leaves every field at its default: null for the strings and zero for
     * the numbers.
     */
    public SdcardPlaybackEntry() {
    }

    public SdcardPlaybackEntry(String serialNumber) {
        this.serialNumber = serialNumber;
    }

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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
