/*
 * Holds the button, progress ring and title bar of the activity_cloudservice_purchased layout,
 * together with one bindable PurchasedModel. The static inflate and bind methods create or attach
 * a binding for that layout through ViewDataBinding, passing the default component where none is
 * given. Storing a model is left to the subclass behind setModel.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCloudservicePurchasedBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final ProgressRingView progressRingView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Protected so a subclass's setModel can store it; getModel returns the last value stored, or
   * null before any.
   */
  @Bindable
  protected PurchasedModel mModel;

  /**
   * The views are passed in already located in the inflated layout and kept as final references.
   */
  protected ActivityCloudservicePurchasedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton bottomBtn, ProgressRingView progressRingView,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.progressRingView = progressRingView;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable PurchasedModel model);

  @Nullable
  public PurchasedModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated root is added to root.
   */
  @NonNull
  public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudservicePurchasedBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_cloudservice_purchased, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component object and passes it to inflateInternal unchanged, with no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityCloudservicePurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudservicePurchasedBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_cloudservice_purchased, null, false, component);
  }

  public static ActivityCloudservicePurchasedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_cloudservice_purchased layout.
   */
  @Deprecated
  public static ActivityCloudservicePurchasedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCloudservicePurchasedBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.activity_cloudservice_purchased);
  }
}
