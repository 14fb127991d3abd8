/*
 * Declares the binding for the alert settings layout. It keeps the two switch items, the clickable
 * filter item and the title bar as public final fields, and it holds the model and presenter for a
 * subclass to set. Its static inflate and bind methods pass the work to ViewDataBinding with this
 * layout's id. The concrete setModel and setPresenter, and all view updates, come from the
 * subclass.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ActivityDeviceAlertSettingsBinding extends ViewDataBinding {
	/**
	 * Views found in the layout and handed in by the subclass constructor; each is set once.
	 */
	@NonNull
    public final com.melsatra.android.view.NvSwitchItem doorbellAlert;
    @NonNull
    public final com.melsatra.android.view.NvSwitchItem motionAlert;
    @NonNull
    public final com.melsatra.android.view.NvClickableItem motionAlertFilter;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    /**
     * Marked bindable so that the subclass can send a property-change notice under this property's
     * id whenever the value is replaced.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter mPresenter;

    /**
     * _localFieldCount tells the base class how many observable slots to track;
     * ActivityDeviceAlertSettingsBindingImpl passes 7.
     */
    protected ActivityDeviceAlertSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NvSwitchItem doorbellAlert, com.melsatra.android.view.NvSwitchItem motionAlert, com.melsatra.android.view.NvClickableItem motionAlertFilter, com.melsatra.mynetvue4.view.NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doorbellAlert = doorbellAlert;
        this.motionAlert = motionAlert;
        this.motionAlertFilter = motionAlertFilter;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so the subclass can store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel Model);
    /**
     * Returns the last model set, or null before any is set.
     */
    @Nullable
    public com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsModel getModel() {
        return mModel;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter Presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.device.preference.alert.AlertSettingsPresenter getPresenter() {
        return mPresenter;
    }


    /**
     * Receives the DataBindingComponent instance as type Object.
     * @param bindingComponent The DataBindingComponent.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_device_alert_settings, container, attachToParent, component)
     */
    @Deprecated
    @NonNull
    public static ActivityDeviceAlertSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // Inflates the layout and casts the result; the cast throws ClassCastException if the
        // layout yields another binding type.
        return (ActivityDeviceAlertSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_alert_settings, container, attachToParent, bindingComponent);
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @param bindingComponent The DataBindingComponent.
     * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_device_alert_settings, null, false, component)
     */
    @Deprecated
    @NonNull
    public static ActivityDeviceAlertSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityDeviceAlertSettingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_alert_settings, null, false, bindingComponent);
    }
    /**
     * The non-deprecated forms fill in DataBindingUtil's default component, which is null unless
     * one has been set.
     */
    @NonNull
    public static ActivityDeviceAlertSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceAlertSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Receives the DataBindingComponent instance as type Object.
     * @param bindingComponent The DataBindingComponent.
     * @deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    @NonNull
    public static ActivityDeviceAlertSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityDeviceAlertSettingsBinding)bind(bindingComponent, view, R.layout.activity_device_alert_settings);
    }
    @NonNull
    public static ActivityDeviceAlertSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
