/*
 * Declares the typed handle for the SSID/password layout: a bottom button, a tips TextView, a
 * bindable SsidPwdModel and static factories. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.add_dev_ssid_pwd_activity, and bind casts the
 * library's result for the same layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.SsidPwdModel;

/**
 * Binding of the add_dev_ssid_pwd_activity layout: its views bottomBtn, tipsTv; variables model.
 */
public abstract class AddDevSsidPwdActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final TextView tipsTv;

  /**
   * A subclass's setModel fills this field. It stays null until then, and getModel returns
   * whatever was last stored.
   */
  @Bindable
  protected SsidPwdModel mModel;

  /**
   * The views are resolved before this runs and are final afterwards, so callers can read
   * bottomBtn and tipsTv right after inflate or bind.
   */
  protected AddDevSsidPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bottomBtn, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.tipsTv = tipsTv;
  }

  public abstract void setModel(@Nullable SsidPwdModel model);

  @Nullable
  public SsidPwdModel getModel() {
    return mModel;
  }

  @NonNull
  public static AddDevSsidPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevSsidPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDevSsidPwdActivityBinding>inflateInternal(inflater, R.layout.add_dev_ssid_pwd_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddDevSsidPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevSsidPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDevSsidPwdActivityBinding>inflateInternal(inflater, R.layout.add_dev_ssid_pwd_activity, null, false, component);
  }

  public static AddDevSsidPwdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevSsidPwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated add_dev_ssid_pwd_activity layout, and the returned
    // binding is cast from the library's generic type.
    return (AddDevSsidPwdActivityBinding)bind(component, view, R.layout.add_dev_ssid_pwd_activity);
  }
}
