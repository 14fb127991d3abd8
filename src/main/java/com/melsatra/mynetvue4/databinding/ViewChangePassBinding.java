/*
 * Declares the typed handle for the change-password layout: public final fields expose the
 * progress bar, the old, new and repeated password fields, the panel around the old field, and
 * three checkboxes. There is no bindable variable, so the concrete subclass only wires listeners.
 * Every inflate and bind overload targets the same layout resource, and the shorter forms supply
 * the app-wide default binding component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewChangePassBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar changePb;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText oldPwd;

  @NonNull
  public final LinearLayout oldPwdPanel;

  @NonNull
  public final CheckBox pwdCb;

  @NonNull
  public final CheckBox pwdCb2;

  @NonNull
  public final CheckBox pwdCb3;

  @NonNull
  public final EditText repeatNewPwd;

  /**
   * Stores the view references handed in by the subclass; the local field count passed on is the
   * number of observables the base will track.
   */
  protected ViewChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar changePb, EditText newPwd, EditText oldPwd, LinearLayout oldPwdPanel,
      CheckBox pwdCb, CheckBox pwdCb2, CheckBox pwdCb3, EditText repeatNewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePb = changePb;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.oldPwdPanel = oldPwdPanel;
    this.pwdCb = pwdCb;
    this.pwdCb2 = pwdCb2;
    this.pwdCb3 = pwdCb3;
    this.repeatNewPwd = repeatNewPwd;
  }

  /**
   * root lends layout parameters and receives the inflated tree only when attachToRoot is true.
   */
  @NonNull
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChangePassBinding>inflateInternal(inflater, R.layout.view_change_pass, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChangePassBinding>inflateInternal(inflater, R.layout.view_change_pass, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ViewChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChangePassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChangePassBinding)bind(component, view, R.layout.view_change_pass);
  }
}
