package com.ai.addx.model.module;

/**
 * A row of the activity zone list: item type 0 empty, 1 zone, 2 bad-zone header, 3 bad zone; data is
 * the zone, or null for the rows that show none.
 */
public class ZoneMultiEntry implements MultiItemEntity {

    private final int itemType;
    private final Object data;

    public ZoneMultiEntry(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }
}
