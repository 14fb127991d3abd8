/*
 * Holds the order-list layout's RecyclerView, pull-to-refresh frame and title bar as fields, and
 * offers static inflate and bind entry points for the layout. The overloads without a component
 * argument pass the default DataBindingComponent. Each path ends in ViewDataBinding, which picks
 * the concrete binding for R.layout.activity_order_list.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final NvPtrFrameLayout orderPtrList;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; the three views arrive
   * already found in the inflated layout.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderList, NvPtrFrameLayout orderPtrList, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderList = orderList;
    this.orderPtrList = orderPtrList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already-inflated activity_order_list view tree instead of inflating a new one.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
