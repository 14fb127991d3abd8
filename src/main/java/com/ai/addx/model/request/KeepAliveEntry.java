package com.ai.addx.model.request;

import java.util.List;

/**
 * Keeps a live session alive.
 */
public class KeepAliveEntry extends BaseEntry {

    public List<String> serialNumbers;

    public List<String> getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(List<String> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }
}
