/*
 * Declares the two bindable variables of the common_web_view_popup_window layout: a
 * CommonWebViewModel whose pageClosable flag shapes the menu, and a CommonWebViewMenuPresenter
 * that receives the row clicks. The layout's views are not exposed as fields, so callers work only
 * through setModel, setPresenter and the root. Every inflate and bind overload resolves to
 * ViewDataBinding with the popup layout id, using DataBindingUtil's default component when none is
 * passed.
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
import com.melsatra.mynetvue4.ui.web.CommonWebViewMenuPresenter;
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel;

public abstract class CommonWebViewPopupWindowBinding extends ViewDataBinding {
  /**
   * Both fields start null; the getters return the last value set through the subclass setters,
   * and the subclass reads mPresenter again at each click.
   */
  @Bindable
  protected CommonWebViewModel mModel;

  @Bindable
  protected CommonWebViewMenuPresenter mPresenter;

  /**
   * No view arguments: the subclass keeps its own private references to the views it updates.
   */
  protected CommonWebViewPopupWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable CommonWebViewModel model);

  @Nullable
  public CommonWebViewModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable CommonWebViewMenuPresenter presenter);

  @Nullable
  public CommonWebViewMenuPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonWebViewPopupWindowBinding>inflateInternal(inflater, R.layout.common_web_view_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonWebViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return ViewDataBinding.<CommonWebViewPopupWindowBinding>inflateInternal(inflater, R.layout.common_web_view_popup_window, null, false, component);
  }

  public static CommonWebViewPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebViewPopupWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonWebViewPopupWindowBinding)bind(component, view, R.layout.common_web_view_popup_window);
  }
}
