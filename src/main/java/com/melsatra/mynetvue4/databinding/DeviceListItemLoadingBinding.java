/*
 * Declares the binding type for the device list item loading layout, which exposes no variables
 * and no named views. Its static inflate and bind methods all lead to
 * ViewDataBinding.inflateInternal or bind with R.layout.device_list_item_loading and return the
 * result cast to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceListItemLoadingBinding extends ViewDataBinding {
    /**
     * The local field count comes from the concrete subclass; this type adds no fields of its own.
     */
    protected DeviceListItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DeviceListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component to the
        // deprecated overloads that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<DeviceListItemLoadingBinding>inflateInternal(inflater, R.layout.device_list_item_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DeviceListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return ViewDataBinding.<DeviceListItemLoadingBinding>inflateInternal(inflater, R.layout.device_list_item_loading, null, false, bindingComponent);
    }
    @NonNull
    public static DeviceListItemLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceListItemLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (DeviceListItemLoadingBinding)bind(bindingComponent, view, R.layout.device_list_item_loading);
    }
}
