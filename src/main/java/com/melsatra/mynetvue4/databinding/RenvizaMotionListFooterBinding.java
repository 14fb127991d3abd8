/*
 * Static factories either inflate the footer layout or attach a binding to a view that was already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to its counterpart. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.renviza_motion_list_footer.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binding for the renviza_motion_list_footer layout. It exposes the layout's single TextView as
 * status.
 */
public abstract class RenvizaMotionListFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView status;

  /**
   * A subclass passes in the TextView it has already located in the inflated layout, and this
   * constructor only stores it.
   */
  protected RenvizaMotionListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
  }

  @NonNull
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the footer is added to root as well as returned, so the caller
    // must not add it a second time.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RenvizaMotionListFooterBinding>inflateInternal(inflater, R.layout.renviza_motion_list_footer, root, attachToRoot, component);
  }

  @NonNull
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenvizaMotionListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view comes back without a parent, which suits callers such as list adapters that
    // attach the footer themselves.
    return ViewDataBinding.<RenvizaMotionListFooterBinding>inflateInternal(inflater, R.layout.renviza_motion_list_footer, null, false, component);
  }

  public static RenvizaMotionListFooterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenvizaMotionListFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from renviza_motion_list_footer.
    return (RenvizaMotionListFooterBinding)bind(component, view, R.layout.renviza_motion_list_footer);
  }
}
