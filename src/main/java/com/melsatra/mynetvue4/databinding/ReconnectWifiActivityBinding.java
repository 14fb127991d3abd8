/*
 * Declares the view fields and the two bindable variables, presenter and model, for the
 * reconnect_wifi_activity layout. Static helpers inflate or bind that layout and cast the result
 * to this type. The abstract setters leave it to a subclass to decide how the variables drive the
 * views, while the getters return the last values stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiModel;
import com.melsatra.mynetvue4.ui.camera.control.wifi.ReconnectWifiPresenter;

import pl.droidsonroids.gif.GifImageView;

public abstract class ReconnectWifiActivityBinding extends ViewDataBinding {
    @NonNull
    public final GifImageView connectStatusImage;
    @NonNull
    public final TextView connectStatusTv;
    @NonNull
    public final ImageView deviceTypeImage;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    @Bindable
    protected ReconnectWifiPresenter mPresenter;
    @Bindable
    protected ReconnectWifiModel mModel;

    protected ReconnectWifiActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        GifImageView connectStatusImage, TextView connectStatusTv, ImageView deviceTypeImage, com.melsatra.mynetvue4.view.NVTitleBar titleBar) {
            // localFieldCount sizes the base class's table of observable fields that a subclass
            // may register listeners on.
            super(bindingComponent, root, localFieldCount);
            this.connectStatusImage = connectStatusImage;
            this.connectStatusTv = connectStatusTv;
            this.deviceTypeImage = deviceTypeImage;
            this.titleBar = titleBar;
    }
    public abstract void setPresenter(@Nullable ReconnectWifiPresenter Presenter);
    @Nullable
    public ReconnectWifiPresenter getPresenter() {
        return mPresenter;
    }
    public abstract void setModel(@Nullable ReconnectWifiModel Model);
    @Nullable
    public ReconnectWifiModel getModel() {
        return mModel;
    }

    @NonNull
    public static ReconnectWifiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReconnectWifiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the root only supplies layout parameters, and the inflated view
        // is not added to it.
        return (ReconnectWifiActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.reconnect_wifi_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReconnectWifiActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReconnectWifiActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view carries no parent layout parameters until it
        // is placed.
        return (ReconnectWifiActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.reconnect_wifi_activity, null, false, bindingComponent);
    }
    public static ReconnectWifiActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ReconnectWifiActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ReconnectWifiActivityBinding)bind(bindingComponent, view, R.layout.reconnect_wifi_activity);
    }
}
