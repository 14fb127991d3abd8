/*
 * Declares the binding for the device more-settings layout. It holds five views from that layout
 * plus two bindable slots, one for an AddXMoreSettingsModel and one for an
 * AddXMoreSettingsPresenter. Its static factories either inflate
 * activity_addx_device_more_settings or bind a view already inflated from it, passing that
 * resource to the ViewDataBinding helpers so the data binding runtime supplies the concrete
 * instance. Both setters are abstract, so storing a value and scheduling a rebind is left to that
 * instance.
 */
package com.melsatra.mynetvue4.databinding;

import addx.AddXMoreSettingsModel;
import addx.AddXMoreSettingsPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddxDeviceMoreSettingsBinding extends ViewDataBinding {
    @NonNull
    public final NvSwitchItem doorbellAlert;
    @NonNull
    public final NvSwitchItem motionAlert;
    @NonNull
    public final NvClickableItem motionAlertFilter;
    @NonNull
    public final NvSwitchItem pinnedAtTop;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * Returned by getModel and read by the subclass while binding.
     */
    @Bindable
    protected AddXMoreSettingsModel mModel;
    /**
     * Kept apart from the model so the layout can reach presenter methods while reading state from
     * the model.
     */
    @Bindable
    protected AddXMoreSettingsPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the five views come
     * from the inflated layout.
     */
    protected ActivityAddxDeviceMoreSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NvSwitchItem doorbellAlert, NvSwitchItem motionAlert,
            NvClickableItem motionAlertFilter, NvSwitchItem pinnedAtTop,
            NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doorbellAlert = doorbellAlert;
        this.motionAlert = motionAlert;
        this.motionAlertFilter = motionAlertFilter;
        this.pinnedAtTop = pinnedAtTop;
        this.titleBar = titleBar;
    }

    /**
     * Null is accepted; the implementation decides how views react to it.
     */
    public abstract void setModel(@Nullable AddXMoreSettingsModel model);

    @Nullable
    public AddXMoreSettingsModel getModel() {
        return mModel;
    }

    /**
     * Null is accepted in the same way as for setModel.
     */
    public abstract void setPresenter(@Nullable AddXMoreSettingsPresenter presenter);

    @Nullable
    public AddXMoreSettingsPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityAddxDeviceMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, for callers that have no custom binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddxDeviceMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityAddxDeviceMoreSettingsBinding>inflateInternal(inflater, R.layout.activity_addx_device_more_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddxDeviceMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddxDeviceMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a parent.
        return ViewDataBinding.<ActivityAddxDeviceMoreSettingsBinding>inflateInternal(inflater, R.layout.activity_addx_device_more_settings, null, false, component);
    }

    public static ActivityAddxDeviceMoreSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddxDeviceMoreSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view comes from the activity_addx_device_more_settings
        // layout.
        return (ActivityAddxDeviceMoreSettingsBinding)bind(component, view, R.layout.activity_addx_device_more_settings);
    }
}
