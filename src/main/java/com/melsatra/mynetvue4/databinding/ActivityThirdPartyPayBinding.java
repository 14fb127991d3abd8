/*
 * Typed holder for the activity_third_party_pay layout. It exposes six views: two check boxes, a
 * confirm button, a radio group and two radio buttons. It also holds three bindable variables: a
 * nullable Integer visibility, a nullable Boolean flag and a ThirdPartyPayPresenter. The protected
 * constructor receives views already looked up by a subclass, which also implements the three
 * setters; each getter returns its stored field. The static inflate and bind methods create or
 * attach a binding for this layout. The overloads that lack a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated twins.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.ThirdPartyPayPresenter;

/**
 * Binding of the activity_third_party_pay layout: its views autoChargeCb, confirmPay, leftRb, payRg, rightRb, useItemCb; variables autoChargeVisibility, isInMotionCallTrial, presenter.
 */
public abstract class ActivityThirdPartyPayBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, set once in the constructor.
   */
  @NonNull
  public final CheckBox autoChargeCb;

  @NonNull
  public final Button confirmPay;

  @NonNull
  public final RadioButton leftRb;

  @NonNull
  public final RadioGroup payRg;

  @NonNull
  public final RadioButton rightRb;

  @NonNull
  public final CheckBox useItemCb;

  /**
   * Boxed Integer, so null is allowed and is distinct from any visibility value; unboxing a null
   * value throws NullPointerException.
   */
  @Bindable
  protected Integer mAutoChargeVisibility;

  /**
   * Boxed Boolean, so null is a third state besides true and false, and unboxing it throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsInMotionCallTrial;

  @Bindable
  protected ThirdPartyPayPresenter mPresenter;

  /**
   * The arguments follow the declared field order; swapping two of the same type, such as leftRb
   * and rightRb, would still compile but would mislabel the views.
   */
  protected ActivityThirdPartyPayBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox autoChargeCb, Button confirmPay, RadioButton leftRb, RadioGroup payRg, RadioButton rightRb, CheckBox useItemCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoChargeCb = autoChargeCb;
    this.confirmPay = confirmPay;
    this.leftRb = leftRb;
    this.payRg = payRg;
    this.rightRb = rightRb;
    this.useItemCb = useItemCb;
  }

  /**
   * Implemented by the subclass; getAutoChargeVisibility only reads the stored field.
   */
  public abstract void setAutoChargeVisibility(@Nullable Integer autoChargeVisibility);

  @Nullable
  public Integer getAutoChargeVisibility() {
    return mAutoChargeVisibility;
  }

  public abstract void setIsInMotionCallTrial(@Nullable Boolean isInMotionCallTrial);

  @Nullable
  public Boolean getIsInMotionCallTrial() {
    return mIsInMotionCallTrial;
  }

  public abstract void setPresenter(@Nullable ThirdPartyPayPresenter presenter);

  @Nullable
  public ThirdPartyPayPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityThirdPartyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_third_party_pay through inflateInternal and returns the binding typed as
    // this class.
    return ViewDataBinding.<ActivityThirdPartyPayBinding>inflateInternal(inflater, R.layout.activity_third_party_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThirdPartyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<ActivityThirdPartyPayBinding>inflateInternal(inflater, R.layout.activity_third_party_pay, null, false, component);
  }

  public static ActivityThirdPartyPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the result is cast to
    // this type.
    return (ActivityThirdPartyPayBinding)bind(component, view, R.layout.activity_third_party_pay);
  }
}
