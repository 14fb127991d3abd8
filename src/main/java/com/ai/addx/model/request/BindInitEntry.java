package com.ai.addx.model.request;

/**
 * Starts a bind.
 */
public class BindInitEntry extends BaseEntry {

    public String serialNumber;
    /** 1 when the device changes its Wi-Fi, 0 when it is bound anew. */
    public int bindType;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
