package com.ai.addx.model.request;

/**
 * A notify label and whether it is on.
 */
public class NotifyLabelEntry extends BaseEntry {

    public int mark;
    public boolean checked;

    public static final int KNOWN = 1;

    public static final int UNKNOWN = 2;

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
