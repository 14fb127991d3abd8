/*
 * Declares the view handles and the info variable for the add-device SSID and password layout: two
 * state buttons, two images, a checkbox, an edit field, a title bar and tip views. The static
 * inflate overloads build the layout through DataBindingUtil, and bind wraps an already inflated
 * root; the forms without a component use the default component. setInfo is left abstract while
 * getInfo returns the stored field, so the subclass controls how info is stored.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddDevSsidPwdBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final ImageView iconTv;

  @NonNull
  public final ImageView inputWifiSsid;

  @NonNull
  public final CheckBox pwdCb;

  @NonNull
  public final EditText ssidPwd;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  @NonNull
  public final RelativeLayout warnTipsLl;

  @NonNull
  public final TextView warnTipsTv;

  /**
   * Null until setInfo runs; getInfo returns it unchanged.
   */
  @Bindable
  protected AddDeviceInfo mInfo;

  /**
   * The ten view references are stored once, in the order given, and stay fixed for the life of
   * the binding.
   */
  protected ActivityAddDevSsidPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NVStateButton bottomBtn, ImageView iconTv, ImageView inputWifiSsid,
      CheckBox pwdCb, EditText ssidPwd, TextView tipsTv, NVTitleBar titleBar,
      NVStateButton topBtn, RelativeLayout warnTipsLl, TextView warnTipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.iconTv = iconTv;
    this.inputWifiSsid = inputWifiSsid;
    this.pwdCb = pwdCb;
    this.ssidPwd = ssidPwd;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
    this.warnTipsLl = warnTipsLl;
    this.warnTipsTv = warnTipsTv;
  }

  /**
   * The subclass defines how a new info value is stored.
   */
  public abstract void setInfo(@Nullable AddDeviceInfo Info);

  @Nullable
  public AddDeviceInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityAddDevSsidPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevSsidPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on this layout resource mapping to this binding type.
    return (ActivityAddDevSsidPwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_ssid_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDevSsidPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevSsidPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The returned root has no parent, so the caller must attach it.
    return (ActivityAddDevSsidPwdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_ssid_pwd, null, false, bindingComponent);
  }

  public static ActivityAddDevSsidPwdBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDevSsidPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of this layout.
    return (ActivityAddDevSsidPwdBinding)bind(bindingComponent, view, R.layout.activity_add_dev_ssid_pwd);
  }
}
