/*
 * Declares the typed binding for the auto-renew confirm layout. It holds the three views the
 * layout exposes, the model being shown, and static entry points that either inflate that layout
 * or wrap a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one, and that overload
 * hands the layout resource to ViewDataBinding. setModel is abstract, so storing the model and
 * scheduling the view refresh is left to the subclass.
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

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAutorenewConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AgreementLayoutV2 agreement;

  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Stays null until setModel stores a model, and getModel returns it as is.
   */
  @Bindable
  protected AutoRenewConfirmModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the three views arrive already located in the inflated tree.
   */
  protected ActivityAutorenewConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgreementLayoutV2 agreement, NVStateButton bottomBtn,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.bottomBtn = bottomBtn;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable AutoRenewConfirmModel model);

  @Nullable
  public AutoRenewConfirmModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the binding object that is built depends on
    // the layout resource passed here.
    return ViewDataBinding.<ActivityAutorenewConfirmBinding>inflateInternal(inflater, R.layout.activity_autorenew_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the inflated root gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityAutorenewConfirmBinding>inflateInternal(inflater, R.layout.activity_autorenew_confirm, null, false, component);
  }

  public static ActivityAutorenewConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutorenewConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from activity_autorenew_confirm instead of inflating
    // a new one.
    return (ActivityAutorenewConfirmBinding)bind(component, view, R.layout.activity_autorenew_confirm);
  }
}
