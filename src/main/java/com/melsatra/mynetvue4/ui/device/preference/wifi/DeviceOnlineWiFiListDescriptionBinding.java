/*
 * Declares the binding type for the view_device_online_wifi_list_description layout and the static
 * entry points that create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind. Callers therefore get back
 * the concrete subclass chosen for this layout rather than constructing one themselves.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceOnlineWiFiListDescriptionBinding extends ViewDataBinding {

    protected DeviceOnlineWiFiListDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DeviceOnlineWiFiListDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; with attachToRoot true the inflated view is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceOnlineWiFiListDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<DeviceOnlineWiFiListDescriptionBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_description, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceOnlineWiFiListDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceOnlineWiFiListDescriptionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller must add the returned root view to a container
        // itself.
        return ViewDataBinding.<DeviceOnlineWiFiListDescriptionBinding>inflateInternal(inflater, R.layout.view_device_online_wifi_list_description, null, false, component);
    }

    public static DeviceOnlineWiFiListDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceOnlineWiFiListDescriptionBinding bind(@NonNull View view, Object component) {
        // The cast only holds for a view that was inflated from this same layout.
        return (DeviceOnlineWiFiListDescriptionBinding)bind(component, view, R.layout.view_device_online_wifi_list_description);
    }
}
