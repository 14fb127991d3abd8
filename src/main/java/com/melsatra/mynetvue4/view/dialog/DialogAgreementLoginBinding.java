/*
 * Typed holder for the dialog_agreement_login layout. It exposes the button container, the
 * negative and positive buttons, the title layout and webwiew as final fields, and it offers
 * static factories that inflate the layout or attach to a view already inflated from it. Each
 * overload without a component forwards to the overload that takes DataBindingUtil's default
 * component. Those overloads call ViewDataBinding's inflateInternal or bind with this layout id.
 * The class declares no bindable variables, and because it is abstract, every instance is a
 * subclass that supplies the views.
 */
package com.melsatra.mynetvue4.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.renviza.jsbridge.AppCompatWebView;

@SuppressWarnings("unchecked")
public abstract class DialogAgreementLoginBinding extends ViewDataBinding {
  /**
   * Only stores the views it is handed; the subclass finds them in the inflated hierarchy before
   * calling this, and _localFieldCount sizes the base class's table of watched observables.
   */
  protected DialogAgreementLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, NVStateButton negativeBtn, NVStateButton positiveBtn,
      RelativeLayout titleLayout, AppCompatWebView webwiew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleLayout = titleLayout;
    this.webwiew = webwiew;
  }

  public final LinearLayout buttonsContainer;

  public final NVStateButton negativeBtn;

  public final NVStateButton positiveBtn;

  public final RelativeLayout titleLayout;

  public final AppCompatWebView webwiew;

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<DialogAgreementLoginBinding>inflateInternal(inflater, R.layout.dialog_agreement_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreementLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<DialogAgreementLoginBinding>inflateInternal(inflater, R.layout.dialog_agreement_login, null, false, component);
  }

  public static DialogAgreementLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreementLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_agreement_login inflation; the cast relies on the
    // lookup for that layout id returning this binding type.
    return (DialogAgreementLoginBinding)bind(component, view, R.layout.dialog_agreement_login);
  }
}
