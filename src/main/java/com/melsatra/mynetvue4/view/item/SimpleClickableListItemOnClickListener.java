/*
 * Callback for a clicked simple list row, given the row view, its entry and the entry's T value.
 */
package com.melsatra.mynetvue4.view.item;

import com.melsatra.android.view.NvClickableItem;

public interface SimpleClickableListItemOnClickListener<T> {
    void onClick(NvClickableItem view, SimpleClickableListItem<T> item, T type);
}
