/*
 * Request body choosing the devices for an AI-event query. The empty constructor leaves isAll
 * false and serialNumbers null. The two-argument one sets both at once.
 */
package com.ai.addx.model.request;

import java.util.List;

/**
 * Asks for the AI events of some devices, or of all.
 */
public class AiEventEntry extends BaseEntry {

    /**
     * By JavaBeans rules, the accessors isAll() and setAll() describe a property named all, while
     * the public field is named isAll. Nothing keeps serialNumbers empty when isAll is true.
     */
    public boolean isAll;
    public List<String> serialNumbers;

    public AiEventEntry() {}

    public AiEventEntry(boolean isAll, List<String> serialNumbers) { this.isAll = isAll; this.serialNumbers = serialNumbers; }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    public List<String> getSerialNumbers() {
        return serialNumbers;
    }

    public void setSerialNumbers(List<String> serialNumbers) {
        this.serialNumbers = serialNumbers;
    }
}
