/*
 * Declares the views and the order variable of an order row layout. Static factories inflate
 * R.layout.order_list_item, or bind an existing view of it, and return the binding. A concrete
 * subclass supplies setOrder and the view updates.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.mynetvue4.R;

public abstract class OrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemTitle;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderDeviceId;

  @NonNull
  public final TextView orderDuration;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderServiceType;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTime;

  /**
   * Holds the order last passed to setOrder; getOrder returns it, and it may be null.
   */
  @Bindable
  protected PayOrder mOrder;

  /**
   * The subclass passes in the views it has already found in the layout; _localFieldCount sizes
   * the observable slots the base class keeps.
   */
  protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemTitle, TextView orderAmount, TextView orderDeviceId,
      TextView orderDuration, TextView orderId, TextView orderServiceType, TextView orderStatus,
      TextView orderTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
    this.orderAmount = orderAmount;
    this.orderDeviceId = orderDeviceId;
    this.orderDuration = orderDuration;
    this.orderId = orderId;
    this.orderServiceType = orderServiceType;
    this.orderStatus = orderStatus;
    this.orderTime = orderTime;
  }

  public abstract void setOrder(@Nullable PayOrder order);

  @Nullable
  public PayOrder getOrder() {
    return mOrder;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. attachToRoot goes to the layout
    // inflater, so with true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply to the
    // row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, null, false, component);
  }

  public static OrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of order_list_item.
    return (OrderListItemBinding)bind(component, view, R.layout.order_list_item);
  }
}
