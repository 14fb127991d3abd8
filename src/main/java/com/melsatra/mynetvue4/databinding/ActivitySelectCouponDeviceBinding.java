/*
 * Exposes the views of R.layout.activity_select_coupon_device: a confirm NVStateButton, a
 * RecyclerView inside an NvPtrFrameLayout, and an NVTitleBar. It also carries a bindable
 * SelectCouponDevicePresenter. Instances come from inflate, which loads the layout through
 * ViewDataBinding.inflateInternal, or from bind on an existing root view. The overloads without a
 * component substitute DataBindingUtil.getDefaultComponent(). The presenter goes in through the
 * abstract setPresenter, whose subclass version schedules a rebind, and comes back out through
 * getPresenter.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectCouponDeviceBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton confirmUse;

  @NonNull
  public final RecyclerView ownDeviceList;

  @NonNull
  public final NvPtrFrameLayout ownDevicePtrLayout;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The subclass reads this field during a rebind. It stays null until setPresenter is called.
   */
  @Bindable
  protected SelectCouponDevicePresenter mPresenter;

  /**
   * The subclass passes the views it looked up, in this order. _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected ActivitySelectCouponDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton confirmUse, RecyclerView ownDeviceList,
      NvPtrFrameLayout ownDevicePtrLayout, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmUse = confirmUse;
    this.ownDeviceList = ownDeviceList;
    this.ownDevicePtrLayout = ownDevicePtrLayout;
    this.titleBar = titleBar;
  }

  /**
   * An implementation must store the value in mPresenter and request a rebind so the views pick it
   * up. Null is accepted.
   */
  public abstract void setPresenter(@Nullable SelectCouponDevicePresenter presenter);

  @Nullable
  public SelectCouponDevicePresenter getPresenter() {
    // Returns the value last given to setPresenter, or null before any call.
    return mPresenter;
  }

  @NonNull
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding made
    // for the new root.
    return ViewDataBinding.<ActivitySelectCouponDeviceBinding>inflateInternal(inflater, R.layout.activity_select_coupon_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCouponDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to place the root view in a
    // container.
    return ViewDataBinding.<ActivitySelectCouponDeviceBinding>inflateInternal(inflater, R.layout.activity_select_coupon_device, null, false, component);
  }

  public static ActivitySelectCouponDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCouponDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout id and narrows the result.
    return (ActivitySelectCouponDeviceBinding)bind(component, view, R.layout.activity_select_coupon_device);
  }
}
