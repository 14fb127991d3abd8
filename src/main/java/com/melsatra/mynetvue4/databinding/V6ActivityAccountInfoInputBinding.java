/*
 * Declares the views and the model slot for the account-info input layout, along with the static
 * entry points that inflate or bind that layout. The view fields are final and are filled once by
 * the constructor from the subclass. setModel is left to the subclass, which also drives the view
 * updates. The plain inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated overloads that take it explicitly.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityAccountInfoInputBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton btnConfirm;

  @NonNull
  public final AppCompatEditText editTarget;

  @NonNull
  public final LinearLayout inputPanel;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written by the subclass's setModel and read back through getModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected SelectChannelModel mModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch; it goes straight to
   * ViewDataBinding.
   */
  protected V6ActivityAccountInfoInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton btnConfirm, AppCompatEditText editTarget, LinearLayout inputPanel,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editTarget = editTarget;
    this.inputPanel = inputPanel;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable SelectChannelModel Model);

  @Nullable
  public SelectChannelModel getModel() {
    return mModel;
  }

  @NonNull
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.v6_activity_account_info_input into root, attaching it only when
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<V6ActivityAccountInfoInputBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_input, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityAccountInfoInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is never attached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<V6ActivityAccountInfoInputBinding>inflateInternal(inflater, R.layout.v6_activity_account_info_input, null, false, component);
  }

  public static V6ActivityAccountInfoInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityAccountInfoInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already holds this layout instead of inflating a new one.
    return (V6ActivityAccountInfoInputBinding)bind(component, view, R.layout.v6_activity_account_info_input);
  }
}
