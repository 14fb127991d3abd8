/*
 * Gives final access to the five views of activity_order_confirm and holds a nullable
 * OrderConfirmModel variable. The protected constructor receives the views the concrete subclass
 * found. setModel is left to that subclass, and getModel returns whatever it stored in mModel. The
 * overloads without a component fetch DataBindingUtil's default one and delegate to the deprecated
 * overloads. Those inflate through inflateInternal or resolve an existing view with bind.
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
import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Binding of the activity_order_confirm layout: its views agreement, amount, bottomBtn, infoList, titleBar; variables model.
 */
public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AgreementLayoutV2 agreement;

  @NonNull
  public final TextView amount;

  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final LinearLayout infoList;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected OrderConfirmModel mModel;

  /**
   * The views must follow this parameter order, because the subclass passes them positionally;
   * _localFieldCount sizes the parent's listener table.
   */
  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, AgreementLayoutV2 agreement, TextView amount, NVStateButton bottomBtn, LinearLayout infoList, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.amount = amount;
    this.bottomBtn = bottomBtn;
    this.infoList = infoList;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable OrderConfirmModel model);

  @Nullable
  public OrderConfirmModel getModel() {
    // Null until the subclass's setModel has stored a model.
    return mModel;
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for the layout
    // parameters.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the XML root are not applied, and the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
  }

  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_order_confirm; the cast yields this abstract type whatever
    // concrete class was created.
    return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
  }
}
