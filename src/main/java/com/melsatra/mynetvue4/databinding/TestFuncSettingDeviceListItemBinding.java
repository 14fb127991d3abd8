/*
 * Declares the typed handle for the device list row layout: the deviceInfo text view plus two
 * bindable values, the row index and the adapter that owns the row. The setters are abstract and
 * are implemented by TestFuncSettingDeviceListItemBindingImpl, which marks them dirty and rebinds;
 * the getters just return the stored fields. The static inflate and bind overloads all target the
 * same layout and fill in the default DataBindingComponent when none is passed.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.tests.funcsetting.TestFuncSettingDeviceListAdapter;

public abstract class TestFuncSettingDeviceListItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView deviceInfo;
    @Bindable
    protected int mIndex;
    @Bindable
    protected TestFuncSettingDeviceListAdapter mAdapter;

    protected TestFuncSettingDeviceListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView deviceInfo) {
        super(bindingComponent, root, localFieldCount);
        this.deviceInfo = deviceInfo;
    }
    public abstract void setIndex(int Index);
    public int getIndex() {
        return mIndex;
    }
    public abstract void setAdapter(@Nullable TestFuncSettingDeviceListAdapter Adapter);
    @Nullable
    public TestFuncSettingDeviceListAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static TestFuncSettingDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the parent supplies layout params and receives the view only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestFuncSettingDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TestFuncSettingDeviceListItemBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.test_func_setting_device_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TestFuncSettingDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TestFuncSettingDeviceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return android.databinding.DataBindingUtil.<TestFuncSettingDeviceListItemBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.test_func_setting_device_list_item, null, false, bindingComponent);
    }
    public static TestFuncSettingDeviceListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TestFuncSettingDeviceListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (TestFuncSettingDeviceListItemBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.test_func_setting_device_list_item);
    }
}
