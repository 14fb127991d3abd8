package com.ai.addx.model;

import java.io.Serializable;

/**
 * A list row that can be selected.
 */
public class BaseSelectBean implements JsonBean, Serializable {

    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
