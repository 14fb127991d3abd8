/*
 * Declares the binding for the test-function setting device list screen. It holds the confirm
 * button, the device RecyclerView, an NvPtrFrameLayout and the title bar from the
 * activity_test_func_setting_device_list layout. The static inflate overloads create a view tree
 * from that layout, and the bind overloads attach to a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil's default and delegate, so each path reaches one of
 * two base calls with the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;

public abstract class ActivityTestFuncSettingDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final NVStateButton confirmUse;
    @NonNull
    public final RecyclerView ownDeviceList;
    @NonNull
    public final NvPtrFrameLayout ownDevicePtrLayout;
    @NonNull
    public final NVTitleBar titleBar;
    /**
     * The implementing class's constructor casts the four views out of the bindings array before
     * passing them in. This constructor only stores them, so each field is set once and stays
     * final.
     */
    protected ActivityTestFuncSettingDeviceListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , NVStateButton confirmUse
        , RecyclerView ownDeviceList
        , NvPtrFrameLayout ownDevicePtrLayout
        , NVTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmUse = confirmUse;
        this.ownDeviceList = ownDeviceList;
        this.ownDevicePtrLayout = ownDevicePtrLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityTestFuncSettingDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestFuncSettingDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTestFuncSettingDeviceListBinding)DataBindingUtil.<ActivityTestFuncSettingDeviceListBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_test_func_setting_device_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestFuncSettingDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestFuncSettingDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back unattached and no layout
        // parameters from a parent are applied.
        return (ActivityTestFuncSettingDeviceListBinding)DataBindingUtil.<ActivityTestFuncSettingDeviceListBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_test_func_setting_device_list, null, false, bindingComponent);
    }
    public static ActivityTestFuncSettingDeviceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestFuncSettingDeviceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Returns whatever binding the base class finds or creates for the view, cast to this
        // type.
        return (ActivityTestFuncSettingDeviceListBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_test_func_setting_device_list);
    }
}
