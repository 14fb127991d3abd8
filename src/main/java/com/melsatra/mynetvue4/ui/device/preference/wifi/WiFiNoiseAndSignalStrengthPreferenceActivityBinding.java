/*
 * Binds the Wi-Fi noise and signal layout to typed view fields and to a Model and Presenter that
 * the layout's expressions read. The constructor receives each view and stores it in a final
 * field, so the activity can reach the ring, the advice text and the title bar directly. The
 * static inflate and bind methods create an instance for
 * activity_wifi_noise_and_signal_strength_preference, either by inflating it or by wrapping an
 * already inflated view. setModel and setPresenter are abstract, so a concrete subclass supplies
 * how new values reach the layout.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class WiFiNoiseAndSignalStrengthPreferenceActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVTextView advices;

  @NonNull
  public final View panelDivider;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final RelativeLayout progressRingViewPanel;

  @NonNull
  public final NVStateButton refresh;

  @NonNull
  public final RelativeLayout refreshContainer;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected WiFiNoiseAndSignalStrengthPreferenceActivity.Model mModel;

  @Bindable
  protected WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter mPresenter;

  /**
   * Passes the root view and the count of observed local fields to ViewDataBinding, then keeps
   * each child view in its own final field.
   */
  protected WiFiNoiseAndSignalStrengthPreferenceActivityBinding(Object _bindingComponent,
      View _root, int _localFieldCount, NVTextView advices, View panelDivider,
      ProgressRingView progressRingView, RelativeLayout progressRingViewPanel,
      NVStateButton refresh, RelativeLayout refreshContainer, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advices = advices;
    this.panelDivider = panelDivider;
    this.progressRingView = progressRingView;
    this.progressRingViewPanel = progressRingViewPanel;
    this.refresh = refresh;
    this.refreshContainer = refreshContainer;
    this.titleBar = titleBar;
  }

  public abstract void setModel(
      @Nullable WiFiNoiseAndSignalStrengthPreferenceActivity.Model model);

  @Nullable
  public WiFiNoiseAndSignalStrengthPreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(
      @Nullable WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter presenter);

  @Nullable
  public WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the data binding default component from DataBindingUtil is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root, when given,
    // only supplies layout parameters.
    return ViewDataBinding.<WiFiNoiseAndSignalStrengthPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_wifi_noise_and_signal_strength_preference, root, attachToRoot, component);
  }

  @NonNull
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where to put the root view.
    return ViewDataBinding.<WiFiNoiseAndSignalStrengthPreferenceActivityBinding>inflateInternal(inflater, R.layout.activity_wifi_noise_and_signal_strength_preference, null, false, component);
  }

  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WiFiNoiseAndSignalStrengthPreferenceActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view comes from this binding's
    // layout.
    return (WiFiNoiseAndSignalStrengthPreferenceActivityBinding)bind(component, view, R.layout.activity_wifi_noise_and_signal_strength_preference);
  }
}
