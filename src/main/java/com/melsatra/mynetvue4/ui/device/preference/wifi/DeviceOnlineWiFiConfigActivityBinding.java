/*
 * Holds the views and two variables of the online Wi-Fi configuration layout: the password field,
 * SSID text, title bar and signal image, plus isEncrypted and signalLevel. The activity sets the
 * variables through the abstract setters, and the subclass applies them to the views. Every
 * inflate and bind factory is tied to the activity_device_online_wifi_config layout. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceOnlineWiFiConfigActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatTextView ssid;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatImageView wifiSecure;

  /**
   * Last value given to setIsEncrypted. The subclass decides from it whether the password field is
   * shown.
   */
  @Bindable
  protected boolean mIsEncrypted;

  /**
   * Last value given to setSignalLevel, which the subclass applies as the image level of
   * wifiSecure.
   */
  @Bindable
  protected int mSignalLevel;

  protected DeviceOnlineWiFiConfigActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText password, AppCompatTextView ssid, NVTitleBar titleBar,
      AppCompatImageView wifiSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.ssid = ssid;
    this.titleBar = titleBar;
    this.wifiSecure = wifiSecure;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The views update when
   * bindings next execute, not during this call.
   */
  public abstract void setIsEncrypted(boolean isEncrypted);

  /**
   * Returns the stored value, which may not yet be reflected in the views.
   */
  public boolean getIsEncrypted() {
    return mIsEncrypted;
  }

  /**
   * Same contract as setIsEncrypted, applied to the signal image.
   */
  public abstract void setSignalLevel(int signalLevel);

  public int getSignalLevel() {
    return mSignalLevel;
  }

  @NonNull
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true, the inflated layout is added
    // to root.
    return ViewDataBinding.<DeviceOnlineWiFiConfigActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_config, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DeviceOnlineWiFiConfigActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_config, null, false, component);
  }

  public static DeviceOnlineWiFiConfigActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOnlineWiFiConfigActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the configuration layout, since bind looks it up by that layout
    // id.
    return (DeviceOnlineWiFiConfigActivityBinding)bind(component, view, R.layout.activity_device_online_wifi_config);
  }
}
