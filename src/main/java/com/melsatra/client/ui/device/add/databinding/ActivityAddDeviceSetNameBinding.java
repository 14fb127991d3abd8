/*
 * Exposes the pull-to-refresh container and the RecyclerView of the set-name layout as typed final
 * fields, and offers static factories that inflate activity_add_device_set_name or bind a view
 * already inflated from it. Each non-deprecated overload supplies DataBindingUtil's default
 * component and forwards to its deprecated twin, which passes the layout resource to
 * ViewDataBinding; a concrete subclass does the view lookup and rebinding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceSetNameBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views the subclass located. _localFieldCount sizes the base class's observable
   * slots; the subclass in this package passes zero.
   */
  protected ActivityAddDeviceSetNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvPtrFrameLayout ptrLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityAddDeviceSetNameBinding>inflateInternal(inflater, R.layout.activity_add_device_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params until it is attached somewhere.
    return ViewDataBinding.<ActivityAddDeviceSetNameBinding>inflateInternal(inflater, R.layout.activity_add_device_set_name, null, false, component);
  }

  public static ActivityAddDeviceSetNameBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceSetNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the activity_add_device_set_name layout.
    return (ActivityAddDeviceSetNameBinding)bind(component, view, R.layout.activity_add_device_set_name);
  }
}
