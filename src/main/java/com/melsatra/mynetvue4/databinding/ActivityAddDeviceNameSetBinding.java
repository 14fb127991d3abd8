/*
 * Gives typed access to the views of the activity_add_device_name_set layout. These are two
 * buttons, a pull-to-refresh frame holding a RecyclerView, a tips label and a title bar. It also
 * holds two variables, a name-list model and a presenter. The setters are abstract, so storing and
 * reacting to each value is left to the subclass. The getters just return the protected fields.
 * The static inflate overloads fill in the default DataBindingComponent when none is given, then
 * call DataBindingUtil.inflate with this layout. The bind overloads attach to an existing root
 * view.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityAddDeviceNameSetBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton bottomBtn;

    @NonNull
    public final com.melsatra.mynetvue4.view.NvPtrFrameLayout namePtrLayout;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView tipsTv;

    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;

    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton topBtn;

    /**
     * The field is protected so the subclass setter can assign it directly. It is null until
     * setModel is called.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameListModel mModel;
    @Bindable
    protected com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNamePresenter mPresenter;

    /**
     * The subclass passes the views in this order. Swapping two arguments of the same type would
     * store them in each other's fields.
     */
    protected ActivityAddDeviceNameSetBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.NVStateButton bottomBtn
        , com.melsatra.mynetvue4.view.NvPtrFrameLayout namePtrLayout
        , android.support.v7.widget.RecyclerView recyclerView
        , android.widget.TextView tipsTv
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
        , com.melsatra.mynetvue4.view.NVStateButton topBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBtn = bottomBtn;
        this.namePtrLayout = namePtrLayout;
        this.recyclerView = recyclerView;
        this.tipsTv = tipsTv;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
    }
    /**
     * The implementation decides whether setting the model triggers a rebind.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameListModel model);
    @Nullable
    public com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNameListModel getModel() {
        // Returns the last value given to setModel, or null if it was never called.
        return mModel;
    }
    public abstract void setPresenter(@Nullable com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNamePresenter presenter);
    @Nullable
    public com.melsatra.mynetvue4.ui.adddev2.devicename.AddDeviceNamePresenter getPresenter() {
        // Returns the last value given to setPresenter, or null if it was never called.
        return mPresenter;
    }

    @NonNull
    public static ActivityAddDeviceNameSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddDeviceNameSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on this layout id being linked to this binding type.
        return (ActivityAddDeviceNameSetBinding)android.databinding.DataBindingUtil.<ActivityAddDeviceNameSetBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_add_device_name_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddDeviceNameSetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddDeviceNameSetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so the caller must attach getRoot() itself.
        return (ActivityAddDeviceNameSetBinding)android.databinding.DataBindingUtil.<ActivityAddDeviceNameSetBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.activity_add_device_name_set, null, false, bindingComponent);
    }
    public static ActivityAddDeviceNameSetBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddDeviceNameSetBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, because the binding is looked up by this
        // layout id.
        return (ActivityAddDeviceNameSetBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.activity_add_device_name_set);
    }
}
