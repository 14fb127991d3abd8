/*
 * Gives final access to the list and the pull-to-refresh frame of activity_my_coupon. It declares
 * no variables, so it has no setters. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default one. They delegate to the deprecated overloads, which inflate through
 * inflateInternal or resolve an existing view with bind.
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

/**
 * Binding of the activity_my_coupon layout: its views couponList, couponsPtrLayout.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final NvPtrFrameLayout couponsPtrLayout;

  /**
   * The views arrive positionally from the subclass's bindings array; _localFieldCount sizes the
   * parent's listener table.
   */
  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView couponList, NvPtrFrameLayout couponsPtrLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponList = couponList;
    this.couponsPtrLayout = couponsPtrLayout;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for the layout
    // parameters.
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the XML root are not applied, and the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<ActivityMyCouponBinding>inflateInternal(inflater, R.layout.activity_my_coupon, null, false, component);
  }

  public static ActivityMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_my_coupon for the cast to this type to hold.
    return (ActivityMyCouponBinding)bind(component, view, R.layout.activity_my_coupon);
  }
}
