/*
 * Data-binding base class for the send-code screen layout. It holds the title bar and the
 * verification-code view as fields that are never null. The inflate overloads without a component
 * add DataBindingUtil's default component and forward to the deprecated versions. Those versions
 * ask ViewDataBinding to inflate the send-code layout resource and return its binding. bind works
 * the same way for a view that has already been inflated.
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
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;
import com.melsatra.mynetvue4.ui.v6.view.VerificationCodeView;

public abstract class V6ActivitySendCodeBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final VerificationCodeView verificationCode;

  /**
   * Called from the generated subclass once it has located both views; this layout passes zero
   * observable fields.
   */
  protected V6ActivitySendCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, VerificationCodeView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.verificationCode = verificationCode;
  }

  @NonNull
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent; attachToRoot decides whether the new tree is added to it or root only
    // lends layout parameters.
    return ViewDataBinding.<V6ActivitySendCodeBinding>inflateInternal(inflater, R.layout.v6_activity_send_code, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivitySendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<V6ActivitySendCodeBinding>inflateInternal(inflater, R.layout.v6_activity_send_code, null, false, component);
  }

  public static V6ActivitySendCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivitySendCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding from an existing view, which is expected to be the root of the send-code
    // layout.
    return (V6ActivitySendCodeBinding)bind(component, view, R.layout.v6_activity_send_code);
  }
}
