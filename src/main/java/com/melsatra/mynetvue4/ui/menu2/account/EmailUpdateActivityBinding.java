/*
 * Holds typed references to the five identified views of the activity_email_update layout and
 * offers static ways to get a binding for it. The inflate overloads without a component argument
 * pass DataBindingUtil's default component to the overloads that take one. Those call
 * inflateInternal with the layout id. The single-argument inflate uses a null parent and never
 * attaches. bind wraps an already inflated view of this layout, again using the default component
 * when none is given. The fields are set once in the constructor and never change.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class EmailUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVTextView centerTitle;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   */
  protected EmailUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTextView centerTitle, AppCompatEditText email, TextView leftText, NVTextView rightText,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.email = email;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<EmailUpdateActivityBinding>inflateInternal(inflater, R.layout.activity_email_update, root, attachToRoot, component);
  }

  @NonNull
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailUpdateActivityBinding>inflateInternal(inflater, R.layout.activity_email_update, null, false, component);
  }

  public static EmailUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against this layout id before the result is cast.
    return (EmailUpdateActivityBinding)bind(component, view, R.layout.activity_email_update);
  }
}
