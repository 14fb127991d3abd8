/*
 * Typed view binding for the activity_function_chime_duration_setting layout, which exposes its
 * title bar and holds a Model and a Presenter from NvUiCameraChimeDurationPreferenceActivity as
 * bindable variables. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the overloads that do. Those overloads end in
 * ViewDataBinding.inflateInternal or bind, always with this one layout id. The abstract setters
 * are left to a subclass, which stores the variables and schedules a rebind, and the getters only
 * return the protected fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NvUiCameraChimeDurationPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Holds whatever the last setModel call stored; it is null until a model is set, so the layout's
   * expressions must handle a null model.
   */
  @Bindable
  protected NvUiCameraChimeDurationPreferenceActivity.Model mModel;

  @Bindable
  protected NvUiCameraChimeDurationPreferenceActivity.Presenter mPresenter;

  protected NvUiCameraChimeDurationPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  /**
   * The implementing subclass assigns mModel and marks the binding dirty, so the views update on
   * the next rebind rather than at once.
   */
  public abstract void setModel(
      @Nullable NvUiCameraChimeDurationPreferenceActivity.Model model);

  @Nullable
  public NvUiCameraChimeDurationPreferenceActivity.Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(
      @Nullable NvUiCameraChimeDurationPreferenceActivity.Presenter presenter);

  @Nullable
  public NvUiCameraChimeDurationPreferenceActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NvUiCameraChimeDurationPreferenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraChimeDurationPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view has no parent, and the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<NvUiCameraChimeDurationPreferenceBinding>inflateInternal(inflater, R.layout.activity_function_chime_duration_setting, null, false, component);
  }

  @NonNull
  public static NvUiCameraChimeDurationPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraChimeDurationPreferenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NvUiCameraChimeDurationPreferenceBinding>inflateInternal(inflater, R.layout.activity_function_chime_duration_setting, root, attachToRoot, component);
  }

  public static NvUiCameraChimeDurationPreferenceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraChimeDurationPreferenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from
    // activity_function_chime_duration_setting.
    return (NvUiCameraChimeDurationPreferenceBinding)bind(component, view, R.layout.activity_function_chime_duration_setting);
  }
}
