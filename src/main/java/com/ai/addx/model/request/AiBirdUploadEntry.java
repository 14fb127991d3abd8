/*
 * Request body naming an event by device serial number and traceId, the same pair
 * AiBirdUpdateEntry uses, on top of the common BaseEntry fields.
 */
package com.ai.addx.model.request;

/**
 * A bird picture to identify.
 */
public class AiBirdUploadEntry extends BaseEntry {

    public String serialNumber;
    public String traceId;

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
}
