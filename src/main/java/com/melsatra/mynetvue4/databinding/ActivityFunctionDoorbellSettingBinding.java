/*
 * Declares the typed binding for the doorbell settings layout, exposing its speaker volume item
 * and title bar and holding a bindable model and presenter. Callers get an instance from inflate
 * or bind, which look up R.layout.activity_function_doorbell_setting through ViewDataBinding, and
 * then supply data through setModel and setPresenter. The concrete implementation overrides those
 * setters to mark which views need refreshing, while the getters here only return the stored
 * fields.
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
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel;
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;

public abstract class ActivityFunctionDoorbellSettingBinding extends ViewDataBinding {
  @NonNull
  public final NvSeekBarItem speakerVolume;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected NvUiCameraDoorbellPreferenceModel mModel;

  @Bindable
  protected NvUiCameraDoorbellPreferencePresenter mPresenter;

  /**
   * Receives views already found in the inflated hierarchy by the implementation; _localFieldCount
   * is the number of observable slots the implementation may register listeners on.
   */
  protected ActivityFunctionDoorbellSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSeekBarItem speakerVolume, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speakerVolume = speakerVolume;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the implementation can record which views depend on the model and schedule a
   * rebind; getModel just returns whatever was last stored, null before the first call.
   */
  public abstract void setModel(@Nullable NvUiCameraDoorbellPreferenceModel model);

  @Nullable
  public NvUiCameraDoorbellPreferenceModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NvUiCameraDoorbellPreferencePresenter presenter);

  @Nullable
  public NvUiCameraDoorbellPreferencePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivityFunctionDoorbellSettingBinding>inflateInternal(inflater, R.layout.activity_function_doorbell_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionDoorbellSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityFunctionDoorbellSettingBinding>inflateInternal(inflater, R.layout.activity_function_doorbell_setting, null, false, component);
  }

  public static ActivityFunctionDoorbellSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionDoorbellSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of the doorbell setting layout for the lookup to yield
    // this type.
    return (ActivityFunctionDoorbellSettingBinding)bind(component, view, R.layout.activity_function_doorbell_setting);
  }
}
