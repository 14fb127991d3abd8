/*
 * Binding for the activity_device_upgrade layout. It keeps typed references to the layout's seven
 * views and the model and presenter variables the layout binds against. Concrete subclasses
 * implement setModel and setPresenter. The static inflate methods create a new binding for the
 * layout and the bind methods attach one to an existing view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class DeviceUpgradeActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton btnShowTimePicker;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final TextView txtCheckingNewVersion;

  @NonNull
  public final TextView txtUpgradeSuccess;

  @NonNull
  public final TextView txtUpgradingState;

  @NonNull
  public final ProgressBar upgradingProgressBar;

  /**
   * Null until setModel is called, which is why getModel is marked nullable.
   */
  @Bindable
  protected DeviceUpgradeModel mModel;

  /**
   * Null until setPresenter is called; getPresenter returns whatever was last set.
   */
  @Bindable
  protected DeviceUpgradePresenter mPresenter;

  /**
   * The views arrive already found in the inflated layout. _bindingComponent and _localFieldCount
   * are handed to ViewDataBinding unchanged.
   */
  protected DeviceUpgradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton btnShowTimePicker, LottieAnimationView lottie, NVTitleBar titleBar,
      TextView txtCheckingNewVersion, TextView txtUpgradeSuccess, TextView txtUpgradingState,
      ProgressBar upgradingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowTimePicker = btnShowTimePicker;
    this.lottie = lottie;
    this.titleBar = titleBar;
    this.txtCheckingNewVersion = txtCheckingNewVersion;
    this.txtUpgradeSuccess = txtUpgradeSuccess;
    this.txtUpgradingState = txtUpgradingState;
    this.upgradingProgressBar = upgradingProgressBar;
  }

  /**
   * Implemented by the concrete binding for this layout; getModel returns the value it stores.
   */
  public abstract void setModel(@Nullable DeviceUpgradeModel model);

  @Nullable
  public DeviceUpgradeModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable DeviceUpgradePresenter presenter);

  @Nullable
  public DeviceUpgradePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * root supplies the parent for the inflated view, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the no-parent variant, both using the
    // activity_device_upgrade layout id.
    return ViewDataBinding.<DeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_device_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_device_upgrade, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DeviceUpgradeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceUpgradeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can match the view to this binding; the result is
    // then cast to this type.
    return (DeviceUpgradeActivityBinding)bind(component, view, R.layout.activity_device_upgrade);
  }
}
