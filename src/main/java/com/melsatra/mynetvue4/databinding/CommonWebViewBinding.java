/*
 * Declares the view fields and the model variable for the common_web_view layout: a URL input with
 * its go button, a network-tips view, a progress bar, a title bar and a NvWebView. Callers obtain
 * an instance through inflate or bind, then call setModel; the implementing subclass stores the
 * model in mModel and updates the views from the model's observables. Every factory overload
 * routes to ViewDataBinding with the common_web_view layout id, substituting DataBindingUtil's
 * default component when none is given.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.NetworkTipsView;
import com.renviza.jsbridge.NvWebView;

public abstract class CommonWebViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnGo;

  @NonNull
  public final EditText editUrl;

  @NonNull
  public final NetworkTipsView networkTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvWebView webView;

  /**
   * Written by setModel in the subclass; getModel returns whatever was last set, which is null
   * before the first call.
   */
  @Bindable
  protected CommonWebViewModel mModel;

  /**
   * Views arrive already cast and in the parameter order shown, which the subclass must match when
   * it picks them out of its bindings array.
   */
  protected CommonWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnGo, EditText editUrl, NetworkTipsView networkTips,
      ProgressBar progressBar, NVTitleBar titleBar, NvWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.editUrl = editUrl;
    this.networkTips = networkTips;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable CommonWebViewModel model);

  @Nullable
  public CommonWebViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the optional root supplies layout params only; with true the
    // inflated view is added to it.
    return ViewDataBinding.<CommonWebViewBinding>inflateInternal(inflater, R.layout.common_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonWebViewBinding>inflateInternal(inflater, R.layout.common_web_view, null, false, component);
  }

  public static CommonWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonWebViewBinding)bind(component, view, R.layout.common_web_view);
  }
}
