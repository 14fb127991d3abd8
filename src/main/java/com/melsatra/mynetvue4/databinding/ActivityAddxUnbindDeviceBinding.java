/*
 * Defines the binding type for the unbind-device layout. It holds four public view fields (refresh
 * and unbind buttons, device list, tips text) set once in the constructor, and one bindable device
 * model variable. Static factories inflate the layout or attach to an existing view. The Impl
 * subclass finds the views, implements setModel and turns the model into the tips text.
 */
package com.melsatra.mynetvue4.databinding;

import addx.AddXUnbindDeviceActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ActivityAddxUnbindDeviceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnRefresh;
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnUnbind;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView deviceList;
    /**
     * Only tips receives a bound value; the buttons and list are exposed with nothing written to
     * them by the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tips;
    // variables
    @Bindable
    protected AddXUnbindDeviceActivity.DeviceModel mModel;

    /**
     * Views arrive already found by the subclass. _localFieldCount is how many observables the
     * subclass may register, and the Impl subclass passes 0.
     */
    protected ActivityAddxUnbindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.melsatra.android.view.NVStateButton btnRefresh
            , com.melsatra.android.view.NVStateButton btnUnbind
            , androidx.recyclerview.widget.RecyclerView deviceList
            , androidx.appcompat.widget.AppCompatTextView tips
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.btnUnbind = btnUnbind;
        this.deviceList = deviceList;
        this.tips = tips;
    }
    /**
     * Returns the model last passed to setModel, or null before that.
     */
    public AddXUnbindDeviceActivity.DeviceModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable AddXUnbindDeviceActivity.DeviceModel vm);

    @NonNull
    public static ActivityAddxUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static ActivityAddxUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Parent null and attachToRoot false: the root is returned detached.
        return (ActivityAddxUnbindDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_addx_unbind_device, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddxUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false supplies layout params without adding the views
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static ActivityAddxUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAddxUnbindDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_addx_unbind_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddxUnbindDeviceBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityAddxUnbindDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from R.layout.activity_addx_unbind_device.
        return (ActivityAddxUnbindDeviceBinding)bind(bindingComponent, view, R.layout.activity_addx_unbind_device);
    }
}
