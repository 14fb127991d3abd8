/*
 * Gives typed access to the motion_sensitivity_activity layout, exposing its TimeSetSeekBar as
 * sensitivityBar and its TextView as startTv. The inflate overloads create a fresh tree from that
 * layout, while bind wraps a tree inflated elsewhere. Overloads that omit the component pass
 * DataBindingUtil's default one to the deprecated Object-typed forms, and those reach
 * ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

public abstract class MotionSensitivityBinding extends ViewDataBinding {
  @NonNull
  public final TimeSetSeekBar sensitivityBar;

  @NonNull
  public final TextView startTv;

  /**
   * The subclass decides which located view goes to which field; both fields are final and are set
   * only here.
   */
  protected MotionSensitivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeSetSeekBar sensitivityBar, TextView startTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensitivityBar = sensitivityBar;
    this.startTv = startTv;
  }

  @NonNull
  public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<MotionSensitivityBinding>inflateInternal(inflater, R.layout.motion_sensitivity_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root receives no layout parameters from a container.
    return ViewDataBinding.<MotionSensitivityBinding>inflateInternal(inflater, R.layout.motion_sensitivity_activity, null, false, component);
  }

  public static MotionSensitivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static MotionSensitivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of a motion_sensitivity_activity tree.
    return (MotionSensitivityBinding)bind(component, view, R.layout.motion_sensitivity_activity);
  }
}
