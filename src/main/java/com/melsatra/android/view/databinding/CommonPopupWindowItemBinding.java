/*
 * Holds the itemName text view of the common_popup_window_item layout and builds bindings for it.
 * A binding comes either from inflating the layout or from binding an existing view, through the
 * default or a given component.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * The base that the static factories return; the binding for an inflated or existing view is built
 * by inflateInternal or bind from the layout id.
 */
public abstract class CommonPopupWindowItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemName;

    /**
     * The field count goes to ViewDataBinding; the text view is the one mapped from the layout's
     * item_name id.
     */
    protected CommonPopupWindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemName = itemName;
    }

    @NonNull
    public static CommonPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // params.
        return ViewDataBinding.<CommonPopupWindowItemBinding>inflateInternal(inflater, R.layout.common_popup_window_item, root, attachToRoot, component);
    }
    @NonNull
    public static CommonPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonPopupWindowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the view is not attached anywhere.
        return ViewDataBinding.<CommonPopupWindowItemBinding>inflateInternal(inflater, R.layout.common_popup_window_item, null, false, component);
    }
    public static CommonPopupWindowItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonPopupWindowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout.
        return (CommonPopupWindowItemBinding)bind(component, view, R.layout.common_popup_window_item);
    }
}
