/*
 * Declares the binding type for the wifi_list_activity layout. It holds the four views that have
 * ids (a bottom NVStateButton, an NVTitleBar, a RecyclerView and its NvPtrFrameLayout container)
 * and two variables, a presenter and a model. Subclasses implement the setters, and they must
 * store into mPresenter and mModel for the getters to return them. Every static inflate and bind
 * overload ends in DataBindingUtil, which supplies the concrete binding for the layout; overloads
 * without a component pass the default one.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel;
import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListPresenter;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NvPtrFrameLayout;

public abstract class WifiListActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final NVStateButton bottomBtn;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final RecyclerView wifiList;
    @NonNull
    public final NvPtrFrameLayout wifiListPtrLayout;
    // variables
    @Bindable
    protected WifiListPresenter mPresenter;
    /**
     * Fields are protected so the implementing subclass can assign them in its setters and read
     * them when binding views or handling clicks.
     */
    @Bindable
    protected WifiListModel mModel;

    /**
     * Receives the views already cast by the subclass constructor. localFieldCount is the number
     * of observable fields the subclass watches, and it is passed through to ViewDataBinding
     * unchanged.
     */
    protected WifiListActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, NVStateButton bottomBtn, NVTitleBar titleBar, RecyclerView wifiList, NvPtrFrameLayout wifiListPtrLayout) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBtn = bottomBtn;
        this.titleBar = titleBar;
        this.wifiList = wifiList;
        this.wifiListPtrLayout = wifiListPtrLayout;
    }
    public abstract void setPresenter(@Nullable WifiListPresenter presenter);
    @Nullable
    public WifiListPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setModel(@Nullable WifiListModel model);
    @Nullable
    public WifiListModel getModel() {
        return mModel;
    }

    /**
     * Inflates wifi_list_activity with the default DataBindingComponent. root and attachToRoot
     * behave as they do for LayoutInflater.inflate.
     */
    @NonNull
    public static WifiListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes DataBindingUtil maps this layout to a WifiListActivityBinding subclass.
     */
    @NonNull
    public static WifiListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WifiListActivityBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.wifi_list_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WifiListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static WifiListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (WifiListActivityBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.wifi_list_activity, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from wifi_list_activity instead of inflating a new one.
     */
    public static WifiListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WifiListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (WifiListActivityBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.wifi_list_activity);
    }
}
