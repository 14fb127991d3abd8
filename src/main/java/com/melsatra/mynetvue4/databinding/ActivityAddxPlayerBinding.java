/*
 * Declares the binding for the activity_addx_player layout. It exposes the player container and
 * title bar and keeps an AddXPlayerActivityModel in a bindable field. Storing the model and
 * redrawing are left to a subclass's setModel. The inflate and bind overloads hand this layout's
 * id to ViewDataBinding and use the default component unless one is given.
 */
package com.melsatra.mynetvue4.databinding;

import addx.AddXPlayerActivityModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddxPlayerBinding extends ViewDataBinding {
  @Bindable
  protected AddXPlayerActivityModel mModel;

  @NonNull
  public final RelativeLayout playerViewContainer;

  @NonNull
  public final NVTitleBar titleBar;

  protected ActivityAddxPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout playerViewContainer, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerViewContainer = playerViewContainer;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable AddXPlayerActivityModel model);

  @Nullable
  public AddXPlayerActivityModel getModel() {
    // Returns null until a subclass's setModel has stored a value.
    return mModel;
  }

  @NonNull
  public static ActivityAddxPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddxPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddxPlayerBinding>inflateInternal(inflater, R.layout.activity_addx_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddxPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent argument, the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityAddxPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<ActivityAddxPlayerBinding>inflateInternal(inflater, R.layout.activity_addx_player, null, false, component);
  }

  public static ActivityAddxPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddxPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this abstract type, so callers reach the concrete subclass only
    // through setModel and the exposed views.
    return (ActivityAddxPlayerBinding)bind(component, view, R.layout.activity_addx_player);
  }
}
