/*
 * Holds the views of R.layout.activity_select_pay_method: an amount TextView inside its
 * LinearLayout wrapper, a buy NVStateButton, a RecyclerView and an NVTitleBar. It also holds a
 * bindable PayStatusModel. Callers get an instance from inflate, which loads the layout through
 * ViewDataBinding.inflateInternal, or from bind on an already inflated root. The overloads that
 * omit a component use DataBindingUtil.getDefaultComponent(). The model is stored through the
 * abstract setModel, which a subclass implements to schedule rebinding, and is read through
 * getModel.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.PayStatusModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectPayMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountWrap;

  @NonNull
  public final NVStateButton btnBuy;

  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected PayStatusModel mModel;

  /**
   * The views arrive from the subclass in this order. _localFieldCount reserves observed-field
   * slots in the base class.
   */
  protected ActivitySelectPayMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, LinearLayout amountWrap, NVStateButton btnBuy,
      RecyclerView payMethodList, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountWrap = amountWrap;
    this.btnBuy = btnBuy;
    this.payMethodList = payMethodList;
    this.titleBar = titleBar;
  }

  /**
   * An implementation must keep the value in mModel and trigger a rebind. A null model is allowed.
   */
  public abstract void setModel(@Nullable PayStatusModel model);

  @Nullable
  public PayStatusModel getModel() {
    // Returns the model last set, or null if setModel was never called.
    return mModel;
  }

  @NonNull
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySelectPayMethodBinding>inflateInternal(inflater, R.layout.activity_select_pay_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root still has to be added to a container.
    return ViewDataBinding.<ActivitySelectPayMethodBinding>inflateInternal(inflater, R.layout.activity_select_pay_method, null, false, component);
  }

  public static ActivitySelectPayMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectPayMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the base bind with this layout id, then narrows the result to this type.
    return (ActivitySelectPayMethodBinding)bind(component, view, R.layout.activity_select_pay_method);
  }
}
