/*
 * Gives typed access to the activity_faq layout's root LinearLayout, title bar and web view. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate or bind with the activity_faq layout id and return
 * this type. The three view fields are final and set only in the constructor.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.renviza.jsbridge.NvWebView;

public abstract class FAQActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvWebView webView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, along with the three views already
   * found in the layout.
   */
  protected FAQActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, NVTitleBar titleBar, NvWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root is used only for the layout
    // parameters, and the view is not added to it.
    return ViewDataBinding.<FAQActivityBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FAQActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<FAQActivityBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static FAQActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static FAQActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_faq layout for the cast to this type to hold.
    return (FAQActivityBinding)bind(component, view, R.layout.activity_faq);
  }
}
