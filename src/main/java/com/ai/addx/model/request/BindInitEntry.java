package com.ai.addx.model.request;

/**
 * Starts a bind.
 */
public class BindInitEntry extends BaseEntry {
    public int bindType;


    public String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
