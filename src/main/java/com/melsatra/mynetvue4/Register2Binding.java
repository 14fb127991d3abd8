/*
 * Declares the binding type for the version-two registration screen. It holds final fields for the
 * title bar, the email, phone, password and password-confirm inputs, the agreement layout and the
 * top state button, plus a bindable Register2Model. Subclasses implement setModel, and getModel
 * returns the stored mModel. The static inflate and bind overloads resolve the
 * activity_register_v2 layout; those without a component argument fill in the default data-binding
 * component.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.register2.Register2Model;
import com.melsatra.mynetvue4.view.AgreementLayout;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class Register2Binding extends ViewDataBinding {
  @NonNull
  public final AgreementLayout agreeLayout;

  @NonNull
  public final NVEditText editTextEmail;

  @NonNull
  public final NVEditText editTextPhone;

  @NonNull
  public final NVEditText editTextPwd;

  @NonNull
  public final NVEditText editTextPwdConfirm;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  @Bindable
  protected Register2Model mModel;

  protected Register2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementLayout agreeLayout, NVEditText editTextEmail, NVEditText editTextPhone,
      NVEditText editTextPwd, NVEditText editTextPwdConfirm, NVTitleBar titleBar,
      NVStateButton topBtn) {
    // _localFieldCount is the number of observables the subclass tracks; the views arrive already
    // resolved from the layout mapping.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLayout = agreeLayout;
    this.editTextEmail = editTextEmail;
    this.editTextPhone = editTextPhone;
    this.editTextPwd = editTextPwd;
    this.editTextPwdConfirm = editTextPwdConfirm;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  public abstract void setModel(@Nullable Register2Model model);

  @Nullable
  public Register2Model getModel() {
    return mModel;
  }

  @NonNull
  public static Register2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Register2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned binding is the same
    // either way.
    return ViewDataBinding.<Register2Binding>inflateInternal(inflater, R.layout.activity_register_v2, root, attachToRoot, component);
  }

  @NonNull
  public static Register2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Register2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is created unattached and without parent layout
    // params.
    return ViewDataBinding.<Register2Binding>inflateInternal(inflater, R.layout.activity_register_v2, null, false, component);
  }

  public static Register2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Register2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (Register2Binding)bind(component, view, R.layout.activity_register_v2);
  }
}
