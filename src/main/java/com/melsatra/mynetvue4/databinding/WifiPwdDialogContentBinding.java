/*
 * Declares the binding type for the wifi_pwd_dialog_content layout. It exposes a password EditText
 * and a CheckBox, and it holds a WifiListModel and an SSID string as variables. The setters are
 * abstract, so whichever implementation DataBindingUtil supplies must store into mModel and mSsid
 * for the getters to return them. The static inflate and bind overloads create or attach that
 * implementation with a given or the default DataBindingComponent.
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

import com.melsatra.mynetvue4.ui.camera.control.wifi.WifiListModel;

public abstract class WifiPwdDialogContentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.CheckBox pwdCb;
    @NonNull
    public final android.widget.EditText wifiPwd;
    // variables
    @Bindable
    protected WifiListModel mModel;
    /**
     * Both variables start null, and each getter returns whatever its setter last stored.
     */
    @Bindable
    protected String mSsid;

    /**
     * Only the two id'd input views are passed up; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected WifiPwdDialogContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.CheckBox pwdCb, android.widget.EditText wifiPwd) {
        super(bindingComponent, root, localFieldCount);
        this.pwdCb = pwdCb;
        this.wifiPwd = wifiPwd;
    }
    public abstract void setModel(@Nullable WifiListModel model);
    @Nullable
    public WifiListModel getModel() {
        return mModel;
    }

    public abstract void setSsid(@Nullable String ssid);
    @Nullable
    public String getSsid() {
        return mSsid;
    }

    @NonNull
    public static WifiPwdDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes R.layout.wifi_pwd_dialog_content maps to this binding type; attachToRoot
     * true adds the root to the given parent.
     */
    @NonNull
    public static WifiPwdDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WifiPwdDialogContentBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.wifi_pwd_dialog_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WifiPwdDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached; the caller must place the root view itself, for
     * example as a dialog's content view.
     */
    @NonNull
    public static WifiPwdDialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (WifiPwdDialogContentBinding)DataBindingUtil.inflate(inflater, com.melsatra.mynetvue4.R.layout.wifi_pwd_dialog_content, null, false, bindingComponent);
    }
    public static WifiPwdDialogContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout, using the given component.
     */
    public static WifiPwdDialogContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (WifiPwdDialogContentBinding)bind(bindingComponent, view, com.melsatra.mynetvue4.R.layout.wifi_pwd_dialog_content);
    }
}
