/*
 * Abstract data-binding class for the layout R.layout.activity_tf_card_setting. It holds final
 * references to five views of that layout and two bindable variables, a
 * TFCardPreferenceActivity.Model and a Presenter. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and bind wraps a view that is already
 * inflated. When no component is passed, the default component from DataBindingUtil is used. A
 * subclass supplies setModel and setPresenter, which store the variable and schedule a rebind.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class TFCardPreferenceActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final RelativeLayout progressRingViewPanel;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtInsertTips;

  /**
   * Written only by the subclass's setModel, and null until that runs, so getModel returns null
   * before the first call.
   */
  @Bindable
  protected TFCardPreferenceActivity.Model mModel;

  @Bindable
  protected TFCardPreferenceActivity.Presenter mPresenter;

  /**
   * _localFieldCount is the number of observables the binding can watch. The subclass passes 9,
   * one for each Model observable it tracks.
   */
  protected TFCardPreferenceActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lottie, ProgressRingView progressRingView,
      RelativeLayout progressRingViewPanel, NVTitleBar titleBar, AppCompatTextView txtInsertTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.progressRingView = progressRingView;
    this.progressRingViewPanel = progressRingViewPanel;
    this.titleBar = titleBar;
    this.txtInsertTips = txtInsertTips;
  }

  public abstract void setModel(@Nullable TFCardPreferenceActivity.Model model);

  @Nullable
  public TFCardPreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable TFCardPreferenceActivity.Presenter presenter);

  @Nullable
  public TFCardPreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent follows LayoutInflater rules: with a null parent nothing is attached,
    // whatever the flag says.
    return ViewDataBinding.<TFCardPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_tf_card_setting, parent, attachToParent, component);
  }

  @NonNull
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TFCardPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<TFCardPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_tf_card_setting, null, false, component);
  }

  public static TFCardPreferenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TFCardPreferenceActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_tf_card_setting, or the lookup cannot produce this
    // binding type for the cast.
    return (TFCardPreferenceActivityBinding)bind(component, view, R.layout.activity_tf_card_setting);
  }
}
