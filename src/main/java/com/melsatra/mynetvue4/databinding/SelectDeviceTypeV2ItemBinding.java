/*
 * Holds the description text and image views of one select_device_type_v2_item view, plus static
 * helpers that inflate or bind that layout as this type. No variables are declared, so any content
 * must be set on the two views through these public fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;

public abstract class SelectDeviceTypeV2ItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceTypeDescription;
    @NonNull
    public final ImageView deviceTypeImage;

    protected SelectDeviceTypeV2ItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView deviceTypeDescription, ImageView deviceTypeImage) {
            // Passes the observable field count to the base class, which sizes its listener table
            // from it.
            super(bindingComponent, root, localFieldCount);
            this.deviceTypeDescription = deviceTypeDescription;
            this.deviceTypeImage = deviceTypeImage;
    }

    @NonNull
    public static SelectDeviceTypeV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectDeviceTypeV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false gives the item that parent's layout parameters
        // without adding it as a child.
        return (SelectDeviceTypeV2ItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.select_device_type_v2_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SelectDeviceTypeV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectDeviceTypeV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the item has no parent layout parameters until it is
        // placed.
        return (SelectDeviceTypeV2ItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.select_device_type_v2_item, null, false, bindingComponent);
    }
    public static SelectDeviceTypeV2ItemBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelectDeviceTypeV2ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an item view already inflated from this layout, so it can be reused without
        // inflating again.
        return (SelectDeviceTypeV2ItemBinding)bind(bindingComponent, view, R.layout.select_device_type_v2_item);
    }
}
