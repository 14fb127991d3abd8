/*
 * Holds the views of the light timer hub layout: the title bar and the manual and PIR timer items.
 * These are non-null final fields, set once in the constructor. Every static inflate and bind
 * overload resolves to the same layout resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceLightTimerSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final NvClickableItem itemManualTimer;

  @NonNull
  public final NvClickableItem itemPirTimer;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Subclasses pass the views in this order: manual item, PIR item, title bar. _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  protected DeviceLightTimerSettingsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvClickableItem itemManualTimer, NvClickableItem itemPirTimer,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemManualTimer = itemManualTimer;
    this.itemPirTimer = itemPirTimer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static DeviceLightTimerSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceLightTimerSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DeviceLightTimerSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_device_light_timer_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceLightTimerSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceLightTimerSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<DeviceLightTimerSettingsActivityBinding>inflateInternal(inflater, R.layout.activity_device_light_timer_settings, null, false, component);
  }

  public static DeviceLightTimerSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceLightTimerSettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of activity_device_light_timer_settings.
    return (DeviceLightTimerSettingsActivityBinding)bind(component, view, R.layout.activity_device_light_timer_settings);
  }
}
