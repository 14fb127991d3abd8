/*
 * Exposes the activity_quick_login layout's QR code image and its presenter variable, along with
 * the static inflate and bind entry points. The presenter is held in mPresenter and read by
 * getPresenter. It is written through setPresenter, which the subclass implements so that a new
 * presenter also marks the binding dirty and reroutes the button click listeners. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter;

/**
 * Binding of the activity_quick_login layout: its views qrCode; variables presenter.
 */
public abstract class ActivityQuickLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrCode;

  @Bindable
  protected QuickLoginPresenter mPresenter;

  protected ActivityQuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrCode = qrCode;
  }

  /**
   * Abstract so that the concrete binding can raise its dirty flag and request a rebind as well as
   * store the value.
   */
  public abstract void setPresenter(@Nullable QuickLoginPresenter presenter);

  @Nullable
  public QuickLoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickLoginBinding>inflateInternal(inflater, R.layout.activity_quick_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout is inflated detached, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityQuickLoginBinding>inflateInternal(inflater, R.layout.activity_quick_login, null, false, component);
  }

  public static ActivityQuickLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuickLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from activity_quick_login and casts it to
    // this type.
    return (ActivityQuickLoginBinding)bind(component, view, R.layout.activity_quick_login);
  }
}
