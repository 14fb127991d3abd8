/*
 * Exposes the views of the view_input_device_id layout as typed final fields: one EditText and two
 * TextViews. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones. No bindable variables are declared, so callers read and write the views
 * directly.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewInputDeviceIdBinding extends ViewDataBinding {
  /**
   * Filled by the concrete binding from slot 3 of its mapped array.
   */
  @NonNull
  public final EditText deviceIdEt;

  @NonNull
  public final TextView tipsTitleTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * _localFieldCount goes to the base class as the number of observed fields; the concrete binding
   * passes 0.
   */
  protected ViewInputDeviceIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deviceIdEt, TextView tipsTitleTv, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIdEt = deviceIdEt;
    this.tipsTitleTv = tipsTitleTv;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<ViewInputDeviceIdBinding>inflateInternal(inflater, R.layout.view_input_device_id, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputDeviceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view.
    return ViewDataBinding.<ViewInputDeviceIdBinding>inflateInternal(inflater, R.layout.view_input_device_id, null, false, component);
  }

  public static ViewInputDeviceIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputDeviceIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of view_input_device_id.
    return (ViewInputDeviceIdBinding)bind(component, view, R.layout.view_input_device_id);
  }
}
