/*
 * Declares the binding type for the offline Wi-Fi configuration layout, exposing its start button
 * container and title bar as fields. Static factories either inflate
 * R.layout.activity_device_offline_wifi_config or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart, which casts the ViewDataBinding result to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Abstract so a subclass supplies view mapping and rebinding while callers depend only on these
 * two view fields.
 */
public abstract class ActivityDeviceOfflineWifiConfigBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout startOfflineWifiConfig;
    @NonNull
    public final NVTitleBar titleBar;

    protected ActivityDeviceOfflineWifiConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout startOfflineWifiConfig
        , NVTitleBar titleBar
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.startOfflineWifiConfig = startOfflineWifiConfig;
        this.titleBar = titleBar;
    }

    @NonNull public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated views
        // are not added to it.
        return (ActivityDeviceOfflineWifiConfigBinding)inflateInternal(inflater, R.layout.activity_device_offline_wifi_config, root, attachToRoot, bindingComponent);
    }
    @NonNull public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull public static ActivityDeviceOfflineWifiConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (ActivityDeviceOfflineWifiConfigBinding)inflateInternal(inflater, R.layout.activity_device_offline_wifi_config, null, false, bindingComponent);
    }
    @NonNull public static ActivityDeviceOfflineWifiConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull public static ActivityDeviceOfflineWifiConfigBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ActivityDeviceOfflineWifiConfigBinding)bind(bindingComponent, view, R.layout.activity_device_offline_wifi_config);
    }
}
