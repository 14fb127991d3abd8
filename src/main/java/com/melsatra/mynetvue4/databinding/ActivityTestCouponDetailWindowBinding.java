/*
 * Declares the views of the activity_test_coupon_detail_window layout as public final fields
 * (radio groups, radio buttons, check boxes, a button and a list), plus a bindable CouponTestModel
 * and static factories. The factories without a component fill in DataBindingUtil's default
 * component and hand the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass locates each view, passes it to the constructor here and implements setModel.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.CouponTestModel;

public abstract class ActivityTestCouponDetailWindowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShowWindow;

  @NonNull
  public final AppCompatCheckBox checkOnlyForUpgrade;

  @NonNull
  public final AppCompatCheckBox checkPlanTypes;

  @NonNull
  public final AppCompatCheckBox checkServiceType;

  @NonNull
  public final RadioButton couponTypeCode;

  @NonNull
  public final RadioButton couponTypeDay;

  @NonNull
  public final RadioButton couponTypeDiscount;

  @NonNull
  public final RadioButton couponTypeMoney;

  @NonNull
  public final RadioGroup couponTypes;

  @NonNull
  public final AppCompatCheckBox isTrial;

  @NonNull
  public final AppCompatCheckBox onlyForUpgrade;

  @NonNull
  public final RadioButton planTypeLevel1;

  @NonNull
  public final RadioButton planTypeLevel2;

  @NonNull
  public final RadioButton planTypeLevel3;

  @NonNull
  public final RadioButton planTypeLevel4;

  @NonNull
  public final RadioButton planTypeLevel5;

  @NonNull
  public final RadioGroup planTypes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton serviceTypeDay;

  @NonNull
  public final RadioButton serviceTypeEventRecord;

  @NonNull
  public final RadioButton serviceTypeHumanDetectionAws;

  @NonNull
  public final RadioGroup serviceTypes;

  @Bindable
  protected CouponTestModel mModel;

  protected ActivityTestCouponDetailWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnShowWindow, AppCompatCheckBox checkOnlyForUpgrade,
      AppCompatCheckBox checkPlanTypes, AppCompatCheckBox checkServiceType,
      RadioButton couponTypeCode, RadioButton couponTypeDay, RadioButton couponTypeDiscount,
      RadioButton couponTypeMoney, RadioGroup couponTypes, AppCompatCheckBox isTrial,
      AppCompatCheckBox onlyForUpgrade, RadioButton planTypeLevel1, RadioButton planTypeLevel2,
      RadioButton planTypeLevel3, RadioButton planTypeLevel4, RadioButton planTypeLevel5,
      RadioGroup planTypes, RecyclerView recyclerView, RadioButton serviceTypeDay,
      RadioButton serviceTypeEventRecord, RadioButton serviceTypeHumanDetectionAws,
      RadioGroup serviceTypes) {
    // Each view is assigned from the argument of the same name. Arguments are in field-name order
    // and many share a type, such as the five planTypeLevel buttons, so a swapped argument still
    // compiles but wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowWindow = btnShowWindow;
    this.checkOnlyForUpgrade = checkOnlyForUpgrade;
    this.checkPlanTypes = checkPlanTypes;
    this.checkServiceType = checkServiceType;
    this.couponTypeCode = couponTypeCode;
    this.couponTypeDay = couponTypeDay;
    this.couponTypeDiscount = couponTypeDiscount;
    this.couponTypeMoney = couponTypeMoney;
    this.couponTypes = couponTypes;
    this.isTrial = isTrial;
    this.onlyForUpgrade = onlyForUpgrade;
    this.planTypeLevel1 = planTypeLevel1;
    this.planTypeLevel2 = planTypeLevel2;
    this.planTypeLevel3 = planTypeLevel3;
    this.planTypeLevel4 = planTypeLevel4;
    this.planTypeLevel5 = planTypeLevel5;
    this.planTypes = planTypes;
    this.recyclerView = recyclerView;
    this.serviceTypeDay = serviceTypeDay;
    this.serviceTypeEventRecord = serviceTypeEventRecord;
    this.serviceTypeHumanDetectionAws = serviceTypeHumanDetectionAws;
    this.serviceTypes = serviceTypes;
  }

  /**
   * Abstract so the subclass decides how a new model reaches the views; the parameter accepts
   * null.
   */
  public abstract void setModel(@Nullable CouponTestModel model);

  @Nullable
  public CouponTestModel getModel() {
    // Returns the current mModel, null if none has been stored.
    return mModel;
  }

  @NonNull
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
    // to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_test_coupon_detail_window and returns its
    // binding, typed by the type argument.
    return ViewDataBinding.<ActivityTestCouponDetailWindowBinding>inflateInternal(inflater, R.layout.activity_test_coupon_detail_window, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestCouponDetailWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestCouponDetailWindowBinding>inflateInternal(inflater, R.layout.activity_test_coupon_detail_window, null, false, component);
  }

  public static ActivityTestCouponDetailWindowBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestCouponDetailWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout for the cast to succeed.
    return (ActivityTestCouponDetailWindowBinding)bind(component, view, R.layout.activity_test_coupon_detail_window);
  }
}
