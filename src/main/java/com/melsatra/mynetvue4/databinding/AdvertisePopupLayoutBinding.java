/*
 * Declares the typed handle for the advertise popup layout, which exposes no views and no
 * variables. Its static inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.advertise_popup_layout, and bind casts the library's result for that id. The
 * component-free overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the advertise_popup_layout layout.
 */
public abstract class AdvertisePopupLayoutBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the superclass, because the layout maps no views
   * by id.
   */
  protected AdvertisePopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertisePopupLayoutBinding>inflateInternal(inflater, R.layout.advertise_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertisePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvertisePopupLayoutBinding>inflateInternal(inflater, R.layout.advertise_popup_layout, null, false, component);
  }

  public static AdvertisePopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertisePopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated advertise_popup_layout, and the result is cast to this
    // type.
    return (AdvertisePopupLayoutBinding)bind(component, view, R.layout.advertise_popup_layout);
  }
}
