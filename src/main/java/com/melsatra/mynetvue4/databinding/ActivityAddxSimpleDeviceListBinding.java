/*
 * Defines the binding type for the simple device-list layout. It exposes one bindable device model
 * variable, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Setting the model is left abstract. The Impl subclass supplies it and pushes
 * two strings read from the model into text views.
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

public abstract class ActivityAddxSimpleDeviceListBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected AddXUnbindDeviceActivity.DeviceModel mModel;

    protected ActivityAddxSimpleDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Returns the model last given to setModel, or null before any model is set.
     */
    public AddXUnbindDeviceActivity.DeviceModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable AddXUnbindDeviceActivity.DeviceModel vm);

    @NonNull
    public static ActivityAddxSimpleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new root is returned detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
     */
    @NonNull
    @Deprecated
    public static ActivityAddxSimpleDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The explicit binding component is passed through to inflateInternal together with this
        // layout's resource id.
        return (ActivityAddxSimpleDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_addx_simple_device_list, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityAddxSimpleDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root. A non-null root also
        // supplies layout params either way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static ActivityAddxSimpleDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityAddxSimpleDeviceListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_addx_simple_device_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddxSimpleDeviceListBinding bind(@NonNull View view) {
        // Wraps an existing view already inflated from this layout, using the default binding
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)}.
     */
    @Deprecated
    public static ActivityAddxSimpleDeviceListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view coming from R.layout.activity_addx_simple_device_list, the
        // id passed to the base bind.
        return (ActivityAddxSimpleDeviceListBinding)bind(bindingComponent, view, R.layout.activity_addx_simple_device_list);
    }
}
