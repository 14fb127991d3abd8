/*
 * Pairs a mark string with a checked flag; the accessors read and write these two fields.
 */
package com.ai.addx.model.request;

/**
 * A notify label and whether it is on.
 */
public class NotifyLabelEntry extends BaseEntry {

    public String mark;
    public boolean checked;

    /**
     * setMark does not restrict mark to KNOWN or UNKNOWN and stores any string.
     */
    public static final String KNOWN = "1";

    public static final String UNKNOWN = "2";

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
