/*
 * Exposes the two views of the check_add_device_state_item layout, a LinearLayout named item and a
 * TextView named state, as final fields, and offers static factories that create a binding for
 * that layout. The inflate overloads build the views from the layout resource, while bind wraps a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component, and every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class CheckAddDeviceStateItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView state;

  /**
   * Subclasses resolve the views first and hand them in; _localFieldCount sizes the base class's
   * table of watched observables.
   */
  protected CheckAddDeviceStateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout item, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.state = state;
  }

  @NonNull
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckAddDeviceStateItemBinding>inflateInternal(inflater, R.layout.check_add_device_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckAddDeviceStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without layout params from any
    // container.
    return ViewDataBinding.<CheckAddDeviceStateItemBinding>inflateInternal(inflater, R.layout.check_add_device_state_item, null, false, component);
  }

  public static CheckAddDeviceStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckAddDeviceStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckAddDeviceStateItemBinding)bind(component, view, R.layout.check_add_device_state_item);
  }
}
