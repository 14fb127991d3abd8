/*
 * Asks for a device's recordings between two timestamps. The bounds are plain longs, and nothing
 * here checks that start comes before end.
 */
package com.ai.addx.model.request;

/**
 * Recordings of one day.
 */
public class GetRecordByDateEntry extends BaseEntry {

    public String serialNumber;
    /**
     * This class does not fix a unit. Start and end must use the same unit, and both are 0 when
     * unset.
     */
    public long startTimestamp;
    public long endTimestamp;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }
}
