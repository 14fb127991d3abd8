/*
 * Typed holder for the add_dev_enter_device_id_activity layout, exposing its Button and EditText
 * and one bindable EnterDeviceIdModel variable. A subclass passes the looked-up views to the
 * protected constructor and implements setModel, while getModel returns the stored field. The
 * static inflate and bind methods create or attach a binding for this layout. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.EnterDeviceIdModel;

/**
 * Binding of the add_dev_enter_device_id_activity layout: its views bottomBtn, deviceIdEt; variables model.
 */
public abstract class AddDevEnterDeviceIdActivityBinding extends ViewDataBinding {
  /**
   * Non-null, final view fields, set once in the constructor from the inflated tree.
   */
  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final EditText deviceIdEt;

  @Bindable
  protected EnterDeviceIdModel mModel;

  /**
   * The views arrive in field order: bottomBtn first, then deviceIdEt.
   */
  protected AddDevEnterDeviceIdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bottomBtn, EditText deviceIdEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.deviceIdEt = deviceIdEt;
  }

  /**
   * Implemented by the subclass; getModel only reads mModel.
   */
  public abstract void setModel(@Nullable EnterDeviceIdModel model);

  @Nullable
  public EnterDeviceIdModel getModel() {
    return mModel;
  }

  @NonNull
  public static AddDevEnterDeviceIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevEnterDeviceIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDevEnterDeviceIdActivityBinding>inflateInternal(inflater, R.layout.add_dev_enter_device_id_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddDevEnterDeviceIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevEnterDeviceIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the tree detached, with a null parent and attachToRoot false, so no parent layout
    // parameters apply.
    return ViewDataBinding.<AddDevEnterDeviceIdActivityBinding>inflateInternal(inflater, R.layout.add_dev_enter_device_id_activity, null, false, component);
  }

  public static AddDevEnterDeviceIdActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevEnterDeviceIdActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree, since the result is cast to this type.
    return (AddDevEnterDeviceIdActivityBinding)bind(component, view, R.layout.add_dev_enter_device_id_activity);
  }
}
