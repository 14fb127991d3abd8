/*
 * Declares the data-binding class for the ESP device upgrade demo layout: four final view fields,
 * a model variable and a presenter variable, and static factories that inflate or bind that one
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout
 * resource, and the overloads without a component argument pass DataBindingUtil's default
 * component. The setters are abstract, so reacting to a new model or presenter is left to a
 * subclass, while the getters only return the stored fields.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NvClickableItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class EspDeviceUpgradeDemoActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVEditText input;

  @NonNull
  public final NvClickableItem itemConnectHotspot;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtLog;

  @Bindable
  protected EspDeviceUpgradeDemoActivity.Model mModel;

  @Bindable
  protected EspDeviceUpgradeDemoActivity.Presenter mPresenter;

  /**
   * The views arrive already located in the inflated tree and are stored once; _localFieldCount is
   * handed to ViewDataBinding to size its table of observed fields.
   */
  protected EspDeviceUpgradeDemoActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVEditText input, NvClickableItem itemConnectHotspot,
      NVTitleBar titleBar, AppCompatTextView txtLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.itemConnectHotspot = itemConnectHotspot;
    this.titleBar = titleBar;
    this.txtLog = txtLog;
  }

  public abstract void setModel(@Nullable EspDeviceUpgradeDemoActivity.Model model);

  /**
   * Returns null until setModel has stored a model; getPresenter behaves the same way for the
   * presenter.
   */
  @Nullable
  public EspDeviceUpgradeDemoActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable EspDeviceUpgradeDemoActivity.Presenter presenter);

  @Nullable
  public EspDeviceUpgradeDemoActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing can be attached, so attachToRoot only has an effect when a parent
    // is passed.
    return ViewDataBinding.<EspDeviceUpgradeDemoActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade_demo, root, attachToRoot, component);
  }

  @NonNull
  public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the inflated view detached; the caller must add getRoot() to a
    // parent itself.
    return ViewDataBinding.<EspDeviceUpgradeDemoActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade_demo, null, false, component);
  }

  public static EspDeviceUpgradeDemoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EspDeviceUpgradeDemoActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the base bind is cast to this type.
    return (EspDeviceUpgradeDemoActivityBinding)bind(component, view, R.layout.activity_esp_device_upgrade_demo);
  }
}
