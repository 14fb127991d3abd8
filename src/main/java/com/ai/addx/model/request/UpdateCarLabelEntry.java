/*
 * Carries a label id and the new label name, both public strings with getters and setters that
 * stay null until set.
 */
package com.ai.addx.model.request;

/**
 * Renames a car label.
 */
public class UpdateCarLabelEntry extends BaseEntry {

    public String labelId;
    public String labelName;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
