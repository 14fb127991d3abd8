/*
 * Declares the binding for the edit_device_name_view layout. It exposes the layout's EditText as
 * newName and holds a DeviceInfoModel in mModel, which getModel returns and the concrete subclass
 * sets through setModel. The static inflate methods build a new view tree from that one layout,
 * and the bind methods attach to a view tree already inflated from it. Each shorter overload fills
 * in the default binding component and calls the full one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel;

public abstract class EditDeviceNameViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText newName;

  @Bindable
  protected DeviceInfoModel mModel;

  /**
   * Takes the EditText already found in the inflated view tree. _localFieldCount tells the base
   * class how many observable fields the subclass may register.
   */
  protected EditDeviceNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText newName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newName = newName;
  }

  /**
   * The implementation in EditDeviceNameViewBindingImpl also marks the model dirty and schedules a
   * rebind, so the text box picks up the new model's name.
   */
  public abstract void setModel(@Nullable DeviceInfoModel model);

  @Nullable
  public DeviceInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditDeviceNameViewBinding>inflateInternal(inflater, R.layout.edit_device_name_view, root, attachToRoot, component);
  }

  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditDeviceNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached and gets no layout
    // params from a parent.
    return ViewDataBinding.<EditDeviceNameViewBinding>inflateInternal(inflater, R.layout.edit_device_name_view, null, false, component);
  }

  public static EditDeviceNameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDeviceNameViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditDeviceNameViewBinding)bind(component, view, R.layout.edit_device_name_view);
  }
}
