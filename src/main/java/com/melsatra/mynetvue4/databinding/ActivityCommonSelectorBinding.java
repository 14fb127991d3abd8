/*
 * Declares the binding for the activity_common_selector layout, exposing its RecyclerView and
 * NVTitleBar as final fields and offering static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component unless one is passed, and the result is cast to this type.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityCommonSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * _localFieldCount is the number of observable listener slots handed to the base class; the
   * subclass in ActivityCommonSelectorBindingImpl passes 0.
   */
  protected ActivityCommonSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * root is the parent used for layout parameters; the new views are added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonSelectorBinding>inflateInternal(inflater, R.layout.activity_common_selector, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @NonNull
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonSelectorBinding>inflateInternal(inflater, R.layout.activity_common_selector, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityCommonSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is tied to R.layout.activity_common_selector, so the view must come from
    // that layout for the cast to hold.
    return (ActivityCommonSelectorBinding)bind(component, view, R.layout.activity_common_selector);
  }
}
