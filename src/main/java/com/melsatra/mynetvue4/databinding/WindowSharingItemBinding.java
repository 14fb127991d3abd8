/*
 * Declares the binding for one sharing list item, whose single bindable variable is a
 * SharingTarget model applied to the item views by the subclass. Callers obtain an instance
 * through the inflate or bind factories and then call setModel. The protected mModel field is what
 * the subclass reads during binding, and getModel returns it unchanged.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.analytics.share.SharingTarget;

public abstract class WindowSharingItemBinding extends ViewDataBinding {
  @Bindable
  protected SharingTarget mModel;

  protected WindowSharingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * WindowSharingItemBindingImpl stores the model, flags it dirty and schedules a rebind instead
   * of updating the views at once.
   */
  public abstract void setModel(SharingTarget Model);

  public SharingTarget getModel() {
    return mModel;
  }

  public static WindowSharingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<WindowSharingItemBinding>inflateInternal(inflater, R.layout.window_sharing_item, root, attachToRoot, component);
  }

  public static WindowSharingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WindowSharingItemBinding>inflateInternal(inflater, R.layout.window_sharing_item, null, false, component);
  }

  public static WindowSharingItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowSharingItemBinding bind(View view, Object component) {
    return (WindowSharingItemBinding)bind(component, view, R.layout.window_sharing_item);
  }
}
