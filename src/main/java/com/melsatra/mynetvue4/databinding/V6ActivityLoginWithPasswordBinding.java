/*
 * Data-binding base class for the password-login screen layout. It exposes that layout's login
 * view and title bar as fields that are never null. Static factories either inflate the layout or
 * attach to a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls into ViewDataBinding
 * with the layout resource, and the data-binding library then supplies the concrete binding
 * object.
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
import com.melsatra.mynetvue4.ui.v6.view.LoginView;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityLoginWithPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LoginView loginView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only the generated subclass calls this, passing views it has already found; _localFieldCount
   * is how many observable fields that subclass watches.
   */
  protected V6ActivityLoginWithPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoginView loginView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginView = loginView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<V6ActivityLoginWithPasswordBinding>inflateInternal(inflater, R.layout.v6_activity_login_with_password, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters until it is
    // added to one.
    return ViewDataBinding.<V6ActivityLoginWithPasswordBinding>inflateInternal(inflater, R.layout.v6_activity_login_with_password, null, false, component);
  }

  public static V6ActivityLoginWithPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityLoginWithPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so view should be the root of this
    // same layout.
    return (V6ActivityLoginWithPasswordBinding)bind(component, view, R.layout.v6_activity_login_with_password);
  }
}
