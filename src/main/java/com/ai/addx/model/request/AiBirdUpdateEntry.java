/*
 * Request body that names an event by device serial number and traceId and carries the bird name
 * to set for it. These sit on top of the common BaseEntry fields, and all three are unchecked
 * strings.
 */
package com.ai.addx.model.request;

/**
 * A corrected bird name of an event.
 */
public class AiBirdUpdateEntry extends BaseEntry {

    public String serialNumber;
    public String traceId;
    public String birdName;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getBirdName() {
        return birdName;
    }

    public void setBirdName(String birdName) {
        this.birdName = birdName;
    }
}
