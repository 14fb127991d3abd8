/*
 * Typed view binding for the netvuex_activity layout, which exposes the renvizaXSw switch item and
 * the title bar and holds a RenvizaXSettingModel as its one bindable variable. The inflate and
 * bind overloads without a component forward DataBindingUtil's default component. Every path ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.netvuex_activity. setModel is abstract,
 * and a subclass stores the model and requests a rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class RenvizaXSettingBinding extends ViewDataBinding {
  @NonNull
  public final NvSwitchItem renvizaXSw;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected RenvizaXSettingModel mModel;

  protected RenvizaXSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvSwitchItem renvizaXSw, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renvizaXSw = renvizaXSw;
    this.titleBar = titleBar;
  }

  /**
   * The subclass also watches the model's observable fields, so later changes to those fields
   * refresh the views without a further setModel call.
   */
  public abstract void setModel(@Nullable RenvizaXSettingModel model);

  @Nullable
  public RenvizaXSettingModel getModel() {
    return mModel;
  }

  @NonNull
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, and the caller must add
    // the returned root to the hierarchy.
    return ViewDataBinding.<RenvizaXSettingBinding>inflateInternal(inflater, R.layout.netvuex_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenvizaXSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RenvizaXSettingBinding>inflateInternal(inflater, R.layout.netvuex_activity, null, false, component);
  }

  public static RenvizaXSettingBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaXSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from netvuex_activity, and any other layout gives a binding
    // of a different type.
    return (RenvizaXSettingBinding)bind(component, view, R.layout.netvuex_activity);
  }
}
