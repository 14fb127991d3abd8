/*
 * Declares the binding type for one row of the add-device list. It exposes the row's icon, its
 * name text and the linear layout that forms the row root. Instances come from the inflate
 * overloads, which create the row from its layout, or from bind, which wraps an existing row view.
 * Every overload without a component argument supplies DataBindingUtil's default component and
 * forwards to the matching deprecated overload.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class MIRHomeAddDevicePageListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final AppCompatTextView name;

  /**
   * The row root arrives as itemRoot, so in the concrete binding itemRoot and getRoot() refer to
   * the same view.
   */
  protected MIRHomeAddDevicePageListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, LinearLayout itemRoot, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.name = name;
  }

  @NonNull
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, and the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R here comes from com.melsatra.client.ui.device.add, so the layout id resolves from that
    // package. The view joins root only when attachToRoot is true.
    return ViewDataBinding.<MIRHomeAddDevicePageListItemBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot returns a detached row for the caller to
    // add.
    return ViewDataBinding.<MIRHomeAddDevicePageListItemBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page_list_item, null, false, component);
  }

  public static MIRHomeAddDevicePageListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAddDevicePageListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id resolves through the same imported R as the inflate overloads, and the cast
    // holds only for a view inflated from that layout.
    return (MIRHomeAddDevicePageListItemBinding)bind(component, view, R.layout.mir_home_add_device_page_list_item);
  }
}
