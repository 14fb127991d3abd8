/*
 * Declares the views of the device_list_empty_view layout, two images and two text views, plus one
 * bindable DeviceListEmptyView.Model, and offers static factories that inflate the layout or bind
 * an existing view. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.device_list_empty_view, using DataBindingUtil's default component when none
 * is given. A subclass must implement setModel so that storing a model also triggers a rebind;
 * getModel only returns the stored field.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView;

public abstract class DeviceListEmptyViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnAddDevice;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView txtExtraContent;

    @NonNull
    public final AppCompatTextView txtExtraTitle;

    /**
     * Set only through the subclass setter; the getter hands it back unchanged, so it is null
     * until setModel runs.
     */
    @Bindable
    protected DeviceListEmptyView.Model mModel;

    /**
     * The subclass finds the views and passes them in, along with the number of observable fields
     * it watches.
     */
    protected DeviceListEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView btnAddDevice, AppCompatImageView image,
            AppCompatTextView txtExtraContent, AppCompatTextView txtExtraTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddDevice = btnAddDevice;
        this.image = image;
        this.txtExtraContent = txtExtraContent;
        this.txtExtraTitle = txtExtraTitle;
    }

    public abstract void setModel(@Nullable DeviceListEmptyView.Model Model);

    @Nullable
    public DeviceListEmptyView.Model getModel() {
        return mModel;
    }

    @NonNull
    public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<DeviceListEmptyViewBinding>inflateInternal(inflater, R.layout.device_list_empty_view, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so nothing is attached and the layout's own root params
        // apply.
        return ViewDataBinding.<DeviceListEmptyViewBinding>inflateInternal(inflater, R.layout.device_list_empty_view, null, false, component);
    }

    @NonNull
    public static DeviceListEmptyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceListEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from device_list_empty_view, since the
        // binding class is chosen by that layout id.
        return (DeviceListEmptyViewBinding)bind(component, view, R.layout.device_list_empty_view);
    }
}
