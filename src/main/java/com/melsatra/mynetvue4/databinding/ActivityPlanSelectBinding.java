/*
 * Holds the plan-selection layout's nine views and a bindable PlanSelectModel. Among the views are
 * an AgreementLayoutV2 named autoRenew, a plan RecyclerView and a bottom NVStateButton. Subclasses
 * implement setModel, and getModel simply returns mModel. The static inflate and bind overloads
 * mirror each other, and the forms without a component pass the default DataBindingComponent on to
 * ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityPlanSelectBinding extends ViewDataBinding {
  @NonNull
  public final AgreementLayoutV2 autoRenew;

  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectPlanLabel;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected PlanSelectModel mModel;

  /**
   * The views arrive already found by the subclass; line1 and line2 are typed only as plain View,
   * with no more specific type.
   */
  protected ActivityPlanSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementLayoutV2 autoRenew, NVStateButton bottomBtn, TextView desc, TextView desc2,
      View line1, View line2, RecyclerView recyclerView, TextView selectPlanLabel,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRenew = autoRenew;
    this.bottomBtn = bottomBtn;
    this.desc = desc;
    this.desc2 = desc2;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.selectPlanLabel = selectPlanLabel;
    this.titleBar = titleBar;
  }

  /**
   * Accepts null, as the annotation allows.
   */
  public abstract void setModel(@Nullable PlanSelectModel Model);

  @Nullable
  public PlanSelectModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPlanSelectBinding>inflateInternal(inflater, R.layout.activity_plan_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPlanSelectBinding>inflateInternal(inflater, R.layout.activity_plan_select, null, false, component);
  }

  public static ActivityPlanSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_plan_select view tree instead of inflating a new one.
    return (ActivityPlanSelectBinding)bind(component, view, R.layout.activity_plan_select);
  }
}
