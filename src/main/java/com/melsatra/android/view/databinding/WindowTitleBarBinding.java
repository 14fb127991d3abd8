/*
 * Declares the typed handle for the window_title_bar layout, exposing its cancel and OK image
 * buttons and a bindable NvWindowTitleBar.Model whose setter a subclass implements. The static
 * inflate and bind overloads either inflate R.layout.window_title_bar or wrap an existing view of
 * it. The overloads without a component use DataBindingUtil's default component.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;
import com.melsatra.android.window.NvWindowTitleBar;

public abstract class WindowTitleBarBinding extends ViewDataBinding {
  public final AppCompatImageView btnCancel;

  public final AppCompatImageView btnOk;

  /**
   * One model drives the whole bar: the subclass reads its title, cancelable and submittable
   * fields, so replacing the model rebinds all three.
   */
  @Bindable
  protected NvWindowTitleBar.Model mModel;

  protected WindowTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCancel, AppCompatImageView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  public abstract void setModel(NvWindowTitleBar.Model model);

  public NvWindowTitleBar.Model getModel() {
    return mModel;
  }

  @NonNull
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WindowTitleBarBinding>inflateInternal(inflater, R.layout.window_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached hierarchy that the caller adds to a
    // parent itself.
    return ViewDataBinding.<WindowTitleBarBinding>inflateInternal(inflater, R.layout.window_title_bar, null, false, component);
  }

  public static WindowTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a window_title_bar layout for the lookup and the cast to hold.
    return (WindowTitleBarBinding)bind(component, view, R.layout.window_title_bar);
  }
}
