/*
 * Declares the binding for the activity_reset_pwd layout. It holds that layout's five exposed
 * views and the bindable ResetModel and ResetPresenter, and leaves the setters to a subclass.
 * Factory methods inflate or bind the layout through DataBindingUtil.
 */
package com.melsatra.mynetvue4;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.mynetvue4.ui.reset.ResetModel;
import com.melsatra.mynetvue4.ui.reset.ResetPresenter;
import com.melsatra.mynetvue4.view.NVStateButton;

public abstract class ResetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityRegister;

  @NonNull
  public final NVStateButton button2;

  @NonNull
  public final EditText editText4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected ResetModel mModel;

  @Bindable
  protected ResetPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass may watch; the view
   * references are fixed here and never reassigned.
   */
  protected ResetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityRegister, NVStateButton button2, EditText editText4,
      TextView textView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegister = activityRegister;
    this.button2 = button2;
    this.editText4 = editText4;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * ResetBindingImpl's setters also mark their bit dirty and request a rebind, while the getter
   * returns the field as stored.
   */
  public abstract void setModel(@Nullable ResetModel model);

  @Nullable
  public ResetModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ResetPresenter presenter);

  @Nullable
  public ResetPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component; the overloads
   * without a parent inflate detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ResetBinding>inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ResetBinding>inflate(inflater, R.layout.activity_reset_pwd, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of activity_reset_pwd and casts the result to ResetBinding.
   */
  public static ResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ResetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ResetBinding)bind(bindingComponent, view, R.layout.activity_reset_pwd);
  }
}
