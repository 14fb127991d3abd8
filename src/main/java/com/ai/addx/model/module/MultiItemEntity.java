package com.ai.addx.model.module;

/**
 * A row of a list that shows several kinds of rows; the item type picks the row's layout.
 */
public interface MultiItemEntity {

    int getItemType();
}
