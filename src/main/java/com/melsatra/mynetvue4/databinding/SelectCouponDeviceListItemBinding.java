/*
 * Holds two bindable values for select_coupon_device_list_item, an adapter and a boxed index, with
 * no view fields. Instances come from inflate, which inflates that layout, or from bind, which
 * attaches to a view already inflated from it; the overloads without a component use
 * DataBindingUtil's default. Writing the values is left to the abstract setters, while the getters
 * return whatever was last stored, or null before any set.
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
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter;

/**
 * Binding of the select_coupon_device_list_item layout; variables adapter, index.
 */
public abstract class SelectCouponDeviceListItemBinding extends ViewDataBinding {
  @Bindable
  protected SelectCouponDeviceAdapter mAdapter;

  /**
   * A boxed Integer, so null is a possible value and means no index has been set.
   */
  @Bindable
  protected Integer mIndex;

  protected SelectCouponDeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left abstract because this class only reads mAdapter; storing it and reporting the change
   * belong to the subclass.
   */
  public abstract void setAdapter(@Nullable SelectCouponDeviceAdapter adapter);

  @Nullable
  public SelectCouponDeviceAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  @NonNull
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters; the caller adds the inflated
    // row to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectCouponDeviceListItemBinding>inflateInternal(inflater, R.layout.select_coupon_device_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCouponDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<SelectCouponDeviceListItemBinding>inflateInternal(inflater, R.layout.select_coupon_device_list_item, null, false, component);
  }

  public static SelectCouponDeviceListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCouponDeviceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from select_coupon_device_list_item, because the lookup is keyed by that
    // layout id.
    return (SelectCouponDeviceListItemBinding)bind(component, view, R.layout.select_coupon_device_list_item);
  }
}
