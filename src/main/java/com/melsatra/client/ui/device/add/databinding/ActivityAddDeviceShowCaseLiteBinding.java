/*
 * Exposes the image, media container, link text and tips views of the lite show-case layout as
 * typed final fields. It also holds a bindable ShowCaseLiteActivity.Model whose setter is left to
 * a concrete subclass. Static inflate and bind factories return instances of this type. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which hand activity_add_device_show_case_lite to ViewDataBinding.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.ShowCaseLiteActivity;

public abstract class ActivityAddDeviceShowCaseLiteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout mediaContainer;

  @NonNull
  public final AppCompatTextView textLink;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Returned by getModel; stays null until a subclass assigns it through setModel.
   */
  @Bindable
  protected ShowCaseLiteActivity.Model mModel;

  /**
   * Stores the views a subclass located; _localFieldCount sizes the base class's slots for
   * observables the subclass registers.
   */
  protected ActivityAddDeviceShowCaseLiteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, RelativeLayout mediaContainer,
      AppCompatTextView textLink, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mediaContainer = mediaContainer;
    this.textLink = textLink;
    this.tips = tips;
  }

  /**
   * Abstract so the concrete binding decides how the new model is stored and which views it marks
   * for refresh; null is declared acceptable.
   */
  public abstract void setModel(@Nullable ShowCaseLiteActivity.Model model);

  @Nullable
  public ShowCaseLiteActivity.Model getModel() {
    // Returns null until a model has been assigned.
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // added to root.
    return ViewDataBinding.<ActivityAddDeviceShowCaseLiteBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case_lite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceShowCaseLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no container layout params until it is attached.
    return ViewDataBinding.<ActivityAddDeviceShowCaseLiteBinding>inflateInternal(inflater, R.layout.activity_add_device_show_case_lite, null, false, component);
  }

  public static ActivityAddDeviceShowCaseLiteBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceShowCaseLiteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the activity_add_device_show_case_lite layout.
    return (ActivityAddDeviceShowCaseLiteBinding)bind(component, view, R.layout.activity_add_device_show_case_lite);
  }
}
