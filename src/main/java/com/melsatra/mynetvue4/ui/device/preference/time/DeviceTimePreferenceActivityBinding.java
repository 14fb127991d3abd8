/*
 * Abstract data-binding class for the activity_device_time_preference layout, keeping typed
 * references to four of its views and the Model and Presenter that its binding expressions read. A
 * concrete subclass supplies setModel and setPresenter, which store the values in mModel and
 * mPresenter, and getModel and getPresenter return null until then. Every inflate and bind
 * overload ends in a ViewDataBinding call with that same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceTimePreferenceActivityBinding extends ViewDataBinding {
    public final TextView colon;
    public final NVStateButton syncSystemTimeZone;
    public final RelativeLayout syncSystemTimeZoneLayout;
    public final NVTitleBar titleBar;
    /**
     * Set only through the abstract setters; DeviceTimePreferenceActivity reads both back through
     * the getters and checks them for null.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter mPresenter;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the four views are stored exactly as
     * given.
     */
    protected DeviceTimePreferenceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView colon, NVStateButton syncSystemTimeZone, RelativeLayout syncSystemTimeZoneLayout,
            NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colon = colon;
        this.syncSystemTimeZone = syncSystemTimeZone;
        this.syncSystemTimeZoneLayout = syncSystemTimeZoneLayout;
        this.titleBar = titleBar;
    }

    public abstract void setModel(com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model model);

    public abstract void setPresenter(com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter presenter);

    public com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Model getModel() {
        return mModel;
    }

    public com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity.Presenter getPresenter() {
        return mPresenter;
    }

    public static DeviceTimePreferenceActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceTimePreferenceActivityBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passing a null root with attachToRoot false inflates the view without a parent, so the
        // caller must attach it or set it as content.
        return (DeviceTimePreferenceActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_time_preference, null, false, component);
    }

    public static DeviceTimePreferenceActivityBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceTimePreferenceActivityBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (DeviceTimePreferenceActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_time_preference, root, attachToRoot, component);
    }

    public static DeviceTimePreferenceActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceTimePreferenceActivityBinding bind(View view, Object component) {
        // The cast holds only when view is the root of an activity_device_time_preference layout.
        return (DeviceTimePreferenceActivityBinding)bind(component, view, R.layout.activity_device_time_preference);
    }
}
