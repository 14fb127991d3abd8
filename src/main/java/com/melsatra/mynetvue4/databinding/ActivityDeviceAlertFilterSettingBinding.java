/*
 * Holds the views of the alert filter setting layout: a checkable filter item, a list, a title bar
 * and a learn-more text. It also carries two bindable variables, a model and a presenter, whose
 * setters are abstract. The static inflate and bind overloads create the binding, either by
 * inflating that one layout resource or by attaching to an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NvCheckableItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingModel;
import com.melsatra.mynetvue4.ui.device.preference.alert.AlertFilterSettingPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityDeviceAlertFilterSettingBinding extends ViewDataBinding {
  @NonNull
  public final NvCheckableItem alertFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtLearnMore;

  @Bindable
  protected AlertFilterSettingModel mModel;

  @Bindable
  protected AlertFilterSettingPresenter mPresenter;

  /**
   * _localFieldCount goes to the superclass, which sizes its table of observed fields from it. The
   * four views are stored as final references.
   */
  protected ActivityDeviceAlertFilterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvCheckableItem alertFilter, RecyclerView recyclerView,
      NVTitleBar titleBar, AppCompatTextView txtLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertFilter = alertFilter;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.txtLearnMore = txtLearnMore;
  }

  public abstract void setModel(@Nullable AlertFilterSettingModel model);

  @Nullable
  public AlertFilterSettingModel getModel() {
    // Returns the mModel field as it stands; it stays null until something assigns it.
    return mModel;
  }

  public abstract void setPresenter(@Nullable AlertFilterSettingPresenter presenter);

  @Nullable
  public AlertFilterSettingPresenter getPresenter() {
    // Returns the mPresenter field and is null until assigned.
    return mPresenter;
  }

  @NonNull
  public static ActivityDeviceAlertFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceAlertFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as it is created.
    return ViewDataBinding.<ActivityDeviceAlertFilterSettingBinding>inflateInternal(inflater, R.layout.activity_device_alert_filter_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceAlertFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceAlertFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityDeviceAlertFilterSettingBinding>inflateInternal(inflater, R.layout.activity_device_alert_filter_setting, null, false, component);
  }

  @NonNull
  public static ActivityDeviceAlertFilterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceAlertFilterSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind for this layout resource is cast to this type.
    return (ActivityDeviceAlertFilterSettingBinding)bind(component, view, R.layout.activity_device_alert_filter_setting);
  }
}
