/*
 * Declares the data-binding class for the human detection preferences layout, exposing its five
 * views as final fields together with a model variable and a presenter variable. The static
 * inflate and bind overloads all resolve to the same layout resource, and those without a
 * component argument pass DataBindingUtil's default one. setModel and setPresenter are abstract so
 * a subclass can flag the change and schedule a rebind, while the getters only return the stored
 * fields.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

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
import com.melsatra.android.view.NvSwitchItem;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class HumanDetectionPreferencesActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final NvClickableItem feedBack;

  @NonNull
  public final NvSwitchItem humanDetection;

  @NonNull
  public final NvSwitchItem onlyHumanNotification;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected HumanDetectionPreferencesModel mModel;

  @Bindable
  protected HumanDetectionPreferencesPresenter mPresenter;

  /**
   * Each view is stored once as found in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable model fields the subclass will track.
   */
  protected HumanDetectionPreferencesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView description, NvClickableItem feedBack,
      NvSwitchItem humanDetection, NvSwitchItem onlyHumanNotification, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.feedBack = feedBack;
    this.humanDetection = humanDetection;
    this.onlyHumanNotification = onlyHumanNotification;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable HumanDetectionPreferencesModel model);

  /**
   * Stays null until setModel is called; while the model is null, the binding treats every model
   * flag as false.
   */
  @Nullable
  public HumanDetectionPreferencesModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable HumanDetectionPreferencesPresenter presenter);

  @Nullable
  public HumanDetectionPreferencesPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HumanDetectionPreferencesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HumanDetectionPreferencesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null for the inflated tree to be added to it.
    return ViewDataBinding.<HumanDetectionPreferencesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_human_detection_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static HumanDetectionPreferencesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HumanDetectionPreferencesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<HumanDetectionPreferencesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_human_detection_preferences, null, false, component);
  }

  public static HumanDetectionPreferencesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HumanDetectionPreferencesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of this layout; the base bind result is cast to this
    // class.
    return (HumanDetectionPreferencesActivityBinding)bind(component, view, R.layout.activity_device_lab_human_detection_preferences);
  }
}
