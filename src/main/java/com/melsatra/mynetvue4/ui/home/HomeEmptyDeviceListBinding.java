/*
 * Exposes the check box and the offline flag of the mynetvue_home_empty_list layout, and offers
 * static ways to get a binding for it. inflate builds the view tree from the layout, and bind
 * wraps a view that was already inflated. Each short overload supplies DataBindingUtil's default
 * component and forwards to the Object-taking variant, which passes
 * R.layout.mynetvue_home_empty_list to ViewDataBinding so the concrete binding for that layout is
 * built. A subclass must implement setOffline to store mOffline and schedule the view update.
 */
package com.melsatra.mynetvue4.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class HomeEmptyDeviceListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass switches this check box's top drawable and text
   * according to the offline flag.
   */
  @NonNull
  public final AppCompatCheckBox image;

  /**
   * Written by the subclass's setOffline, which also marks it dirty; getOffline only reads it.
   */
  @Bindable
  protected boolean mOffline;

  protected HomeEmptyDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setOffline(boolean offline);

  public boolean getOffline() {
    return mOffline;
  }

  @NonNull
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards parent and attachToRoot unchanged. With attachToRoot true, the new root is added to
    // root and the binding is still returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEmptyDeviceListBinding>inflateInternal(inflater, R.layout.mynetvue_home_empty_list, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static HomeEmptyDeviceListBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<HomeEmptyDeviceListBinding>inflateInternal(inflater, R.layout.mynetvue_home_empty_list, null, false, component);
  }

  public static HomeEmptyDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static HomeEmptyDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this layout's binding type, so the view passed in must have been
    // inflated from mynetvue_home_empty_list.
    return (HomeEmptyDeviceListBinding)bind(component, view, R.layout.mynetvue_home_empty_list);
  }
}
