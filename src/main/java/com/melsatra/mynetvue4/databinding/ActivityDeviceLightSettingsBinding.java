/*
 * Declares the binding for the light settings layout. It exposes a brightness seek bar item, two
 * switch items and a title bar as final fields. It also holds LightSettingsActivity.Model and
 * LightSettingsActivity.Presenter as bindable variables. The static inflate and bind factories
 * resolve to the library's inflateInternal or bind with R.layout.activity_device_light_settings.
 * The variants without a component pass DataBindingUtil.getDefaultComponent(). Setters are
 * abstract for a concrete subclass to implement, and the getters read back the protected fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

public abstract class ActivityDeviceLightSettingsBinding extends ViewDataBinding {
    @NonNull
    public final NvSeekBarItem brightness;
    @NonNull
    public final NvSwitchItem pirTrigger;
    @NonNull
    public final NvSwitchItem timer;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected LightSettingsActivity.Model mModel;
    @Bindable
    protected LightSettingsActivity.Presenter mPresenter;
    /**
     * Views arrive already resolved from the inflated hierarchy, and _localFieldCount is passed on
     * unchanged to ViewDataBinding.
     */
    protected ActivityDeviceLightSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, NvSeekBarItem brightness, NvSwitchItem pirTrigger,
            NvSwitchItem timer, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brightness = brightness;
        this.pirTrigger = pirTrigger;
        this.timer = timer;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so the concrete binding can store the model and mark dependent views for rebinding.
     */
    public abstract void setModel(@Nullable LightSettingsActivity.Model model);
    @Nullable
    public LightSettingsActivity.Model getModel() {
        return mModel;
    }
    /**
     * Implemented by the concrete binding, which writes mPresenter for getPresenter to return.
     */
    public abstract void setPresenter(@Nullable LightSettingsActivity.Presenter presenter);
    @Nullable
    public LightSettingsActivity.Presenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the inflated
        // view stays detached.
        return ViewDataBinding.<ActivityDeviceLightSettingsBinding>inflateInternal(inflater, R.layout.activity_device_light_settings, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the returned root view must be attached by the caller.
        return ViewDataBinding.<ActivityDeviceLightSettingsBinding>inflateInternal(inflater, R.layout.activity_device_light_settings, null, false, component);
    }
    public static ActivityDeviceLightSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeviceLightSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id, so the view must come from
        // activity_device_light_settings.
        return (ActivityDeviceLightSettingsBinding)bind(component, view, R.layout.activity_device_light_settings);
    }
}
