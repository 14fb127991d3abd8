/*
 * Declares the typed handle for the device id input layout: an EditText for the id and two tip
 * TextViews, exposed as public final fields that the constructor sets once. There are no bindable
 * variables. The inflate overloads create the view_input_device_id layout and bind wraps an
 * existing one, each filling in the default DataBindingComponent when none is given.
 * ViewInputDeviceIdBindingImpl supplies the concrete views.
 */
package com.melsatra.mynetvue4.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ViewInputDeviceIdBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final EditText deviceIdEt;
    @NonNull
    public final TextView tipsTitleTv;
    @NonNull
    public final TextView tipsTv;

    protected ViewInputDeviceIdBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText deviceIdEt, TextView tipsTitleTv, TextView tipsTv) {
        // localFieldCount is how many observable fields the subclass tracks;
        // ViewInputDeviceIdBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.deviceIdEt = deviceIdEt;
        this.tipsTitleTv = tipsTitleTv;
        this.tipsTv = tipsTv;
    }
    @NonNull
    public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params and receives the view only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewInputDeviceIdBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_input_device_id, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching to any container.
        return android.databinding.DataBindingUtil.<ViewInputDeviceIdBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.view_input_device_id, null, false, bindingComponent);
    }
    public static ViewInputDeviceIdBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewInputDeviceIdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding for a view already inflated from this layout.
        return (ViewInputDeviceIdBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.view_input_device_id);
    }
}
