/*
 * Binds one Wi-Fi list row made of an ssid text view and a wifiSecure image view. It also holds
 * two values declared @Bindable, mSignalLevel and mIsEncrypted. The setters are abstract and are
 * left to the concrete binding, while the getters return the stored fields directly without
 * triggering a rebind. The static inflate overloads inflate R.layout.view_simple_wifi_list_item
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewSimpleWifiListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ssid;

  @NonNull
  public final AppCompatImageView wifiSecure;

  /**
   * Holds 0 until setSignalLevel is called; no range is checked here.
   */
  @Bindable
  protected int mSignalLevel;

  /**
   * Holds false until setIsEncrypted is called.
   */
  @Bindable
  protected boolean mIsEncrypted;

  protected ViewSimpleWifiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ssid, AppCompatImageView wifiSecure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ssid = ssid;
    this.wifiSecure = wifiSecure;
  }

  /**
   * Abstract so the concrete binding can record the change in its own dirty state before
   * rebinding.
   */
  public abstract void setSignalLevel(int signalLevel);

  public int getSignalLevel() {
    return mSignalLevel;
  }

  /**
   * Abstract for the same reason as setSignalLevel; the stored value is read back through
   * getIsEncrypted.
   */
  public abstract void setIsEncrypted(boolean isEncrypted);

  public boolean getIsEncrypted() {
    return mIsEncrypted;
  }

  @NonNull
  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ViewSimpleWifiListItemBinding>inflateInternal(inflater, R.layout.view_simple_wifi_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSimpleWifiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row.
    return ViewDataBinding.<ViewSimpleWifiListItemBinding>inflateInternal(inflater, R.layout.view_simple_wifi_list_item, null, false, component);
  }

  public static ViewSimpleWifiListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleWifiListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of view_simple_wifi_list_item.
    return (ViewSimpleWifiListItemBinding)bind(component, view, R.layout.view_simple_wifi_list_item);
  }
}
