/*
 * Row model for a list mixing several kinds of row: itemType tells the rows apart, data holds the
 * row's content as an untyped Object that readers must cast, and selected marks the chosen row.
 */
package com.ai.addx.model;

import com.ai.addx.model.module.MultiItemEntity;
import java.io.Serializable;

/**
 * A time zone row of a multi-type list.
 */
public class MultiItemTimeZone implements JsonBean, Serializable, MultiItemEntity {

    public int itemType;
    public Object data;
    public boolean selected;

    public MultiItemTimeZone() {}

    /**
     * Sets only the type and the data; selected starts false.
     */
    public MultiItemTimeZone(int itemType, Object data) { this.itemType = itemType; this.data = data; }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
