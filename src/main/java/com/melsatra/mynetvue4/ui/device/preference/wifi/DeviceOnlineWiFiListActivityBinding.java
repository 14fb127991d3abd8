/*
 * Holds the three views of the online Wi-Fi list layout: a pull-to-refresh container, the title
 * bar and the recycler view for networks. It declares no variables, so callers work with these
 * views directly. The inflate and bind factories are tied to activity_device_online_wifi_list, and
 * the overloads without a component use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceOnlineWiFiListActivityBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final RecyclerView wifiList;

  /**
   * Each view is stored once, and the fields are final for the life of the binding.
   */
  protected DeviceOnlineWiFiListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvPtrFrameLayout ptrLayout, NVTitleBar titleBar,
      RecyclerView wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.titleBar = titleBar;
    this.wifiList = wifiList;
  }

  @NonNull
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that also takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, following the usual
    // LayoutInflater rule.
    return ViewDataBinding.<DeviceOnlineWiFiListActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceOnlineWiFiListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<DeviceOnlineWiFiListActivityBinding>inflateInternal(inflater, R.layout.activity_device_online_wifi_list, null, false, component);
  }

  public static DeviceOnlineWiFiListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceOnlineWiFiListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the list layout, since the binding is looked up by that layout
    // id.
    return (DeviceOnlineWiFiListActivityBinding)bind(component, view, R.layout.activity_device_online_wifi_list);
  }
}
