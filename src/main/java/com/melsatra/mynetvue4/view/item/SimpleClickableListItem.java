/*
 * A list entry carrying a display name, a value of type T and an optional click listener; a click
 * hands the view, the entry and its T value to the listener.
 */
package com.melsatra.mynetvue4.view.item;

import android.view.View;

import androidx.databinding.ObservableField;

import com.melsatra.android.view.NvClickableItem;

public class SimpleClickableListItem<T> {
    public ObservableField<String>      name        = new ObservableField<>("");
    private final T                     type;
    private final SimpleClickableListItemOnClickListener<T> listener;

    public SimpleClickableListItem(T type, String name, SimpleClickableListItemOnClickListener<T> listener) {
        this.type = type;
        this.name.set(name);
        this.listener = listener;
    }

    public final void onClick(View view, SimpleClickableListItem<T> item) {
        if (listener != null) {
            // The view is cast to NvClickableItem, so onClick must receive a view of that type.
            listener.onClick((NvClickableItem)view, item, type);
        }
    }
}
