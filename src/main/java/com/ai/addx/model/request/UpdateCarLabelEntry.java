package com.ai.addx.model.request;

/**
 * Renames a car label.
 */
public class UpdateCarLabelEntry extends BaseEntry {

    public int labelId;
    public String labelName;

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
