/*
 * Declares the typed binding for the auto-renew setting layout, holding its bottom button, title
 * bar and current model. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated forms, which give the layout resource to ViewDataBinding to
 * build the concrete binding. setModel is abstract, so how a new model reaches the views is up to
 * the subclass.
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

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAutorenewSettingBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Stays null until setModel stores a model, and getModel returns it unchanged.
   */
  @Bindable
  protected AutoRenewSettingModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; both views are
   * already located in the inflated tree.
   */
  protected ActivityAutorenewSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton bottomBtn, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable AutoRenewSettingModel model);

  @Nullable
  public AutoRenewSettingModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the object built depends on the layout
    // resource.
    return ViewDataBinding.<ActivityAutorenewSettingBinding>inflateInternal(inflater, R.layout.activity_autorenew_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutorenewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivityAutorenewSettingBinding>inflateInternal(inflater, R.layout.activity_autorenew_setting, null, false, component);
  }

  public static ActivityAutorenewSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutorenewSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_autorenew_setting rather than inflating it
    // again.
    return (ActivityAutorenewSettingBinding)bind(component, view, R.layout.activity_autorenew_setting);
  }
}
