/*
 * Abstract binding for the activity_test_dialog layout that holds a bindable
 * TestDialogActivity.Presenter, which a subclass supplies through setPresenter. Its static inflate
 * and bind factories pass the layout id and a binding component to ViewDataBinding helpers; the
 * overloads without a component use DataBindingUtil's default.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.TestDialogActivity;

public abstract class ActivityTestDialogBinding extends ViewDataBinding {
  /**
   * Stays null until setPresenter stores a value; getPresenter returns it unchanged.
   */
  @Bindable
  protected TestDialogActivity.Presenter mPresenter;

  protected ActivityTestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the presenter in mPresenter and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable TestDialogActivity.Presenter presenter);

  @Nullable
  public TestDialogActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through unchanged to the inflate helper.
    return ViewDataBinding.<ActivityTestDialogBinding>inflateInternal(inflater, R.layout.activity_test_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityTestDialogBinding>inflateInternal(inflater, R.layout.activity_test_dialog, null, false, component);
  }

  @NonNull
  public static ActivityTestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against R.layout.activity_test_dialog and casts the result to
    // this type.
    return (ActivityTestDialogBinding)bind(component, view, R.layout.activity_test_dialog);
  }
}
