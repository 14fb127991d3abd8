/*
 * Abstract data-binding class for one cloud-service package item in the item_cloud_service_package
 * layout. It exposes the original-price text and the month-plan container and holds a single
 * bindable PackageModel. A concrete subclass supplies setModel. The static inflate and bind
 * methods create or attach instances, using the default binding component unless a deprecated
 * overload passes one in.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ItemCloudServicePackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView originPrice;

  @NonNull
  public final LinearLayout planMonth;

  /**
   * Read by getModel and written by the subclass setter, which decides what the views show.
   */
  @Bindable
  protected PackageModel mModel;

  /**
   * Views arrive already located in the inflated hierarchy; the field count is passed on to
   * ViewDataBinding unchanged.
   */
  protected ItemCloudServicePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView originPrice, LinearLayout planMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originPrice = originPrice;
    this.planMonth = planMonth;
  }

  public abstract void setModel(@Nullable PackageModel model);

  @Nullable
  public PackageModel getModel() {
    return mModel;
  }

  /**
   * root may be null, in which case no layout params come from a parent; with attachToRoot true,
   * the item is added to root right away.
   */
  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServicePackageBinding>inflateInternal(inflater, R.layout.item_cloud_service_package, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServicePackageBinding>inflateInternal(inflater, R.layout.item_cloud_service_package, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_cloud_service_package; the cast assumes that
   * layout.
   */
  public static ItemCloudServicePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudServicePackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCloudServicePackageBinding)bind(component, view, R.layout.item_cloud_service_package);
  }
}
