/*
 * Abstract binding for the add-device product list screen. It holds the pull-to-refresh container
 * and the RecyclerView, and its static helpers either inflate
 * R.layout.activity_add_device_products or bind a view already inflated from it. A subclass
 * supplies both views, taken from the mapped slots.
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

public abstract class ActivityAddDeviceProductsBinding extends ViewDataBinding {
  @NonNull
  public final NvPtrFrameLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observer slots the subclass needs; the two views arrive
   * already cast.
   */
  protected ActivityAddDeviceProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvPtrFrameLayout ptrLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take a component are marked deprecated; this one forwards to them with
    // the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceProductsBinding>inflateInternal(inflater, R.layout.activity_add_device_products, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAddDeviceProductsBinding>inflateInternal(inflater, R.layout.activity_add_device_products, null, false, component);
  }

  public static ActivityAddDeviceProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from activity_add_device_products.
    return (ActivityAddDeviceProductsBinding)bind(component, view, R.layout.activity_add_device_products);
  }
}
