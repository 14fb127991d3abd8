/*
 * Gives the Wi-Fi picking screen typed access to its refresh frame and list; there is no variable
 * or observable state to bind.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_add_device_esp_pick_wifi: the pull-to-refresh frame and the Wi-Fi list in it.
 */
public abstract class ActivityAddDeviceEspPickWifiBinding extends ViewDataBinding {
  @NonNull
  public final com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout ptrLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView wifiList;

  /**
   * Views arrive already found and cast by the subclass, in the same order as the fields.
   */
  protected ActivityAddDeviceEspPickWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout ptrLayout, androidx.recyclerview.widget.RecyclerView wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.wifiList = wifiList;
  }
}
