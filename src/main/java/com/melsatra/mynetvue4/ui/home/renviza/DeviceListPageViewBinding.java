/*
 * Data binding for the device_list_page_view layout, giving access to its views as final fields
 * and to two bindable variables, model and presenter. Every static inflate and bind factory passes
 * the layout id to ViewDataBinding, and the overloads without a component use DataBindingUtil's
 * default component. The setters are abstract for a concrete subclass to implement, while the
 * getters return the stored field.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvRecyclerView;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NetworkTipsView;

public abstract class DeviceListPageViewBinding extends ViewDataBinding {
  @NonNull
  public final NvRecyclerView deviceList;

  @NonNull
  public final DeviceListEmptyView emptyListView;

  @NonNull
  public final AppCompatTextView headerCouponTips;

  @NonNull
  public final AppCompatTextView headerNetworkTips;

  @NonNull
  public final NvPtrFrameLayout homePtrLayout;

  @NonNull
  public final NetworkTipsView networkTips;

  @NonNull
  public final LinearLayout tips;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtPurchase;

  /**
   * Backing field for the model variable, returned as-is by getModel and null until set.
   */
  @Bindable
  protected DeviceListPageModel mModel;

  /**
   * Backing field for the presenter variable, returned as-is by getPresenter.
   */
  @Bindable
  protected DeviceListPagePresenter mPresenter;

  /**
   * Each view argument is stored in the matching final field, so each reference is fixed for the
   * life of the binding.
   */
  protected DeviceListPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NvRecyclerView deviceList, DeviceListEmptyView emptyListView,
      AppCompatTextView headerCouponTips, AppCompatTextView headerNetworkTips,
      NvPtrFrameLayout homePtrLayout, NetworkTipsView networkTips, LinearLayout tips,
      NVTitleBar titleBar, AppCompatTextView txtPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceList = deviceList;
    this.emptyListView = emptyListView;
    this.headerCouponTips = headerCouponTips;
    this.headerNetworkTips = headerNetworkTips;
    this.homePtrLayout = homePtrLayout;
    this.networkTips = networkTips;
    this.tips = tips;
    this.titleBar = titleBar;
    this.txtPurchase = txtPurchase;
  }

  public abstract void setModel(@Nullable DeviceListPageModel model);

  @Nullable
  public DeviceListPageModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable DeviceListPagePresenter presenter);

  @Nullable
  public DeviceListPagePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates the layout into root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is needed because inflateInternal is generic over ViewDataBinding.
    return (DeviceListPageViewBinding)ViewDataBinding.<DeviceListPageViewBinding>inflateInternal(inflater, R.layout.device_list_page_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must add the root view.
    return (DeviceListPageViewBinding)ViewDataBinding.<DeviceListPageViewBinding>inflateInternal(inflater, R.layout.device_list_page_view, null, false, bindingComponent);
  }

  @NonNull
  public static DeviceListPageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceListPageViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from device_list_page_view.
    return (DeviceListPageViewBinding)bind(bindingComponent, view, R.layout.device_list_page_view);
  }
}
