package com.ai.addx.model.module;

import android.graphics.Bitmap;

/**
 * A row of the activity zone list: item type 0 empty, 1 zone, 2 bad-zone header, 3 bad zone; data is
 * the zone, or null for the rows that show none.
 */
public class ZoneMultiEntry implements MultiItemEntity {

    private final int itemType;
    private final Object data;
    /** The camera's latest frame, drawn under the zone. */
    private Bitmap bitmap;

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

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
