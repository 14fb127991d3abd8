/*
 * Abstract binding for the device_list_header layout that holds its single title view and offers
 * inflate and bind helpers returning this type, with no bindable variables.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class DeviceListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deviceListTitle;

  /**
   * The title view arrives already found and cast by the subclass, and the local field count goes
   * straight to ViewDataBinding.
   */
  protected DeviceListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView deviceListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListTitle = deviceListTitle;
  }

  /**
   * With attachToRoot false the view only takes layout params from root and is not added to it;
   * this form uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListHeaderBinding>inflateInternal(inflater, R.layout.device_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created without parent layout params.
    return ViewDataBinding.<DeviceListHeaderBinding>inflateInternal(inflater, R.layout.device_list_header, null, false, component);
  }

  public static DeviceListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to device_list_header.
    return (DeviceListHeaderBinding)bind(component, view, R.layout.device_list_header);
  }
}
