/*
 * Request body pairing a device serial number with a search keyword on top of the common BaseEntry
 * fields. Both are plain strings that may be null.
 */
package com.ai.addx.model.request;

/**
 * Search of bird names.
 */
public class AiBirdSearchEntry extends BaseEntry {

    public String serialNumber;
    public String keyword;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
