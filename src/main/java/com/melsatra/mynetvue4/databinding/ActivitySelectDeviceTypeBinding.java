/*
 * Declares the binding for the device-type list screen: it holds the title bar and the
 * RecyclerView found in the activity_select_device_type layout. Static inflate and bind entry
 * points create a binding for that layout or attach one to an existing view. The shorter inflate
 * and bind overloads fill in DataBindingUtil's default component and delegate to the longer ones,
 * so every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectDeviceTypeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView deviceTypeList;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * localFieldCount tells the base class how many observable fields the subclass registers; the
     * views arrive already cast from the mapped bindings array.
     */
    protected ActivitySelectDeviceTypeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView deviceTypeList
        , NVTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deviceTypeList = deviceTypeList;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectDeviceTypeBinding)DataBindingUtil.<ActivitySelectDeviceTypeBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_select_device_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the inflated view is returned detached and
        // the caller must add it to a parent.
        return (ActivitySelectDeviceTypeBinding)DataBindingUtil.<ActivitySelectDeviceTypeBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_select_device_type, null, false, bindingComponent);
    }
    public static ActivitySelectDeviceTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectDeviceTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectDeviceTypeBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_select_device_type);
    }
}
