/*
 * Declares the binding for the cool-down time layout. It exposes the layout's RecyclerView and
 * NVTitleBar as final fields and holds a bindable CoolDownTimeSettingsPresenter. Instances come
 * from the static inflate and bind factories, which all end in the data binding library's
 * inflateInternal or bind with R.layout.activity_device_cool_down_time. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). setPresenter is left to a
 * concrete subclass, and getPresenter returns the field that subclass writes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.motion.CoolDownTimeSettingsPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityDeviceCoolDownTimeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected CoolDownTimeSettingsPresenter mPresenter;
    /**
     * Called by the subclass with views it has already located in the inflated hierarchy.
     * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
     */
    protected ActivityDeviceCoolDownTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so the concrete binding can mark the presenter dirty and schedule a rebind as well
     * as storing it.
     */
    public abstract void setPresenter(@Nullable CoolDownTimeSettingsPresenter presenter);
    @Nullable
    public CoolDownTimeSettingsPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivityDeviceCoolDownTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceCoolDownTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityDeviceCoolDownTimeBinding>inflateInternal(inflater, R.layout.activity_device_cool_down_time, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceCoolDownTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceCoolDownTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityDeviceCoolDownTimeBinding>inflateInternal(inflater, R.layout.activity_device_cool_down_time, null, false, component);
    }
    public static ActivityDeviceCoolDownTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeviceCoolDownTimeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout id, so the view must come
        // from activity_device_cool_down_time.
        return (ActivityDeviceCoolDownTimeBinding)bind(component, view, R.layout.activity_device_cool_down_time);
    }
}
