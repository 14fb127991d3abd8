/*
 * Declares the five views of the login-channels layout and the static entry points that inflate or
 * bind it. No model or variables are declared, so the binding only gives typed access to the logo,
 * the channel list view, the two sign-in image buttons and the terms text. The plain inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads that accept
 * one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.LoginChannelsView;

public abstract class V6ActivityLoginChannelsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnLoginViaApple;

  @NonNull
  public final AppCompatImageView btnLoginViaWechat;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LoginChannelsView loginChannels;

  @NonNull
  public final AppCompatTextView txtTerms;

  /**
   * Each view is stored once here; the subclass supplies them from its own lookup by view id.
   */
  protected V6ActivityLoginChannelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnLoginViaApple,
      AppCompatImageView btnLoginViaWechat, AppCompatImageView imgLogo,
      LoginChannelsView loginChannels, AppCompatTextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginViaApple = btnLoginViaApple;
    this.btnLoginViaWechat = btnLoginViaWechat;
    this.imgLogo = imgLogo;
    this.loginChannels = loginChannels;
    this.txtTerms = txtTerms;
  }

  @NonNull
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.v6_activity_login_channels and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<V6ActivityLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_activity_login_channels, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityLoginChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view stays detached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<V6ActivityLoginChannelsBinding>inflateInternal(inflater, R.layout.v6_activity_login_channels, null, false, component);
  }

  public static V6ActivityLoginChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityLoginChannelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return (V6ActivityLoginChannelsBinding)bind(component, view, R.layout.v6_activity_login_channels);
  }
}
