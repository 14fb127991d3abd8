/*
 * Abstract binding for the activity_login_v2 layout: it exposes five views from that layout as
 * final fields and carries a Login2Model and a Login2Presenter as bindable variables, with the
 * setters left to a subclass. Every static inflate and bind overload ends in ViewDataBinding,
 * using the default binding component unless one is passed in.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.login2.Login2Model;
import com.melsatra.mynetvue4.ui.login2.Login2Presenter;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class Login2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final NVEditText editTextPwd;

  @NonNull
  public final NVEditText editTextUsername;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  @Bindable
  protected Login2Model mModel;

  @Bindable
  protected Login2Presenter mPresenter;

  /**
   * The views arrive already resolved from the layout; the constructor only stores them, so each
   * field is set once and never changes.
   */
  protected Login2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRoot, NVEditText editTextPwd, NVEditText editTextUsername,
      NVTitleBar titleBar, NVStateButton topBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.editTextPwd = editTextPwd;
    this.editTextUsername = editTextUsername;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  /**
   * The getters return whatever the subclass setter stored in mModel and mPresenter, or null if
   * nothing was stored.
   */
  public abstract void setModel(@Nullable Login2Model model);

  @Nullable
  public Login2Model getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable Login2Presenter presenter);

  @Nullable
  public Login2Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_login_v2 is the only layout these factories inflate, so this binding
    // cannot serve another screen.
    return ViewDataBinding.<Login2Binding>inflateInternal(inflater, R.layout.activity_login_v2, root, attachToRoot, component);
  }

  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Login2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view and gets
    // no container layout params.
    return ViewDataBinding.<Login2Binding>inflateInternal(inflater, R.layout.activity_login_v2, null, false, component);
  }

  public static Login2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Login2Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to Login2Binding, so bind is meant for a view inflated from
    // activity_login_v2.
    return (Login2Binding)bind(component, view, R.layout.activity_login_v2);
  }
}
