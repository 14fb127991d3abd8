/*
 * Gives typed access to the activity_menu_support layout's cube menu and title bar. The inflate
 * and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate or bind with the activity_menu_support layout id
 * and return this type. Both fields are final and are fixed when the binding is constructed.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CubeMenu;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class SupportActivityBinding extends ViewDataBinding {
  @NonNull
  public final CubeMenu cubeMenu;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The two views arrive already found and cast by the concrete subclass.
   */
  protected SupportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CubeMenu cubeMenu, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cubeMenu = cubeMenu;
    this.titleBar = titleBar;
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root is used only for the layout
    // parameters, and the view is not added to it.
    return ViewDataBinding.<SupportActivityBinding>inflateInternal(inflater, R.layout.activity_menu_support, root, attachToRoot, component);
  }

  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static SupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<SupportActivityBinding>inflateInternal(inflater, R.layout.activity_menu_support, null, false, component);
  }

  public static SupportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static SupportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_menu_support layout for the cast to this type to
    // hold.
    return (SupportActivityBinding)bind(component, view, R.layout.activity_menu_support);
  }
}
