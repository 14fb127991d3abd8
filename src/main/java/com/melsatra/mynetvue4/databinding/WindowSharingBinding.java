/*
 * Declares the binding for the window_sharing layout, which holds the close button and the
 * recycler view, with static factories that either inflate the layout or bind an existing view.
 * The overloads without a component fall back to DataBindingUtil's default component. The
 * deprecated overloads pass the given component straight to inflateInternal or to bind.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;

public abstract class WindowSharingBinding extends ViewDataBinding {
  public final AppCompatImageView btnClose;

  public final RecyclerView recyclerView;

  /**
   * The views arrive already cast by the subclass constructor; the local field count tells the
   * base class how many observables it may track.
   */
  protected WindowSharingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  public static WindowSharingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag decides whether the inflated root is added to the given parent or only
    // takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WindowSharingBinding>inflateInternal(inflater, R.layout.window_sharing, root, attachToRoot, component);
  }

  public static WindowSharingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params come from
    // no parent.
    return ViewDataBinding.<WindowSharingBinding>inflateInternal(inflater, R.layout.window_sharing, null, false, component);
  }

  public static WindowSharingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingBinding bind(View view, Object component) {
    return (WindowSharingBinding)bind(component, view, R.layout.window_sharing);
  }
}
