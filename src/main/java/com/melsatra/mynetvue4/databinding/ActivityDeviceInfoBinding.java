/*
 * Declares the binding for the device info layout. It exposes the layout's model container, device
 * image, two clickable item rows and title bar as final fields. It also holds two bindable
 * variables, a DeviceInfoModel and a DeviceInfoPresenter. Instances come from the static inflate
 * and bind factories, which all end in the library's inflateInternal or bind with
 * R.layout.activity_device_info. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Both setters are abstract and left to a concrete
 * subclass, and the getters return the protected fields that subclass writes.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout deviceModelContainer;
    @NonNull
    public final AppCompatImageView imgDeviceModel;
    @NonNull
    public final NvClickableItem itemDeviceName;
    @NonNull
    public final NvClickableItem itemFirmwareUpgrade;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected DeviceInfoModel mModel;
    @Bindable
    protected DeviceInfoPresenter mPresenter;
    /**
     * The subclass passes in views already located in the inflated layout, and the constructor
     * stores them for callers to reach directly.
     */
    protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout deviceModelContainer, AppCompatImageView imgDeviceModel,
            NvClickableItem itemDeviceName, NvClickableItem itemFirmwareUpgrade,
            NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceModelContainer = deviceModelContainer;
        this.imgDeviceModel = imgDeviceModel;
        this.itemDeviceName = itemDeviceName;
        this.itemFirmwareUpgrade = itemFirmwareUpgrade;
        this.titleBar = titleBar;
    }
    /**
     * Abstract so the concrete binding can record the change and schedule a rebind of views that
     * depend on the model.
     */
    public abstract void setModel(@Nullable DeviceInfoModel model);
    @Nullable
    public DeviceInfoModel getModel() {
        return mModel;
    }
    /**
     * Implemented by the concrete binding, which stores the presenter in mPresenter for
     * getPresenter to return.
     */
    public abstract void setPresenter(@Nullable DeviceInfoPresenter presenter);
    @Nullable
    public DeviceInfoPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so every factory in this class produces a binding for
        // activity_device_info.
        return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attaching, so the caller must add the returned root
        // view to a container.
        return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
    }
    public static ActivityDeviceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeviceInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_device_info.
        return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
    }
}
