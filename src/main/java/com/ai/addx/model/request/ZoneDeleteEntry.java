/*
 * Picks one zone by its int id together with a device serial number, and the id is 0 when unset.
 */
package com.ai.addx.model.request;

/**
 * Deletes an activity zone.
 */
public class ZoneDeleteEntry extends BaseEntry {

    public int id;
    public String serialNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
