/*
 * Exposes typed references to the views of the activity_cloud_service layout and holds the
 * presenter that the layout binds to, as the abstract base of a data binding class. The inflate
 * and bind factories all lead into ViewDataBinding, which inflates or reads the layout and returns
 * the concrete subclass. Callers then pass a presenter through setPresenter, which the subclass
 * turns into click handlers.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.device.service.cloudrecord.CloudServicePresenter;

public abstract class CloudServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeItemTv;

  @NonNull
  public final LinearLayout agreeItemView;

  @NonNull
  public final NVStateButton button2;

  @NonNull
  public final RelativeLayout cardListLl;

  @NonNull
  public final TextView cloudInfoTv;

  @NonNull
  public final RadioButton leftRb;

  @NonNull
  public final ProgressBar payPb;

  @NonNull
  public final RadioGroup payRg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton rightRb;

  @NonNull
  public final CheckBox useItemCb;

  /**
   * Annotated Bindable so its property id can be notified; it is written by the subclass's
   * setPresenter, read back by getPresenter, and may be null.
   */
  @Bindable
  protected CloudServicePresenter mPresenter;

  /**
   * Receives the views the subclass has already located in the layout's mapped bindings.
   * _localFieldCount is the number of observable local fields the base class tracks, and the
   * subclass passes zero.
   */
  protected CloudServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeItemTv, LinearLayout agreeItemView, NVStateButton button2,
      RelativeLayout cardListLl, TextView cloudInfoTv, RadioButton leftRb, ProgressBar payPb,
      RadioGroup payRg, RecyclerView recyclerView, RadioButton rightRb, CheckBox useItemCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeItemTv = agreeItemTv;
    this.agreeItemView = agreeItemView;
    this.button2 = button2;
    this.cardListLl = cardListLl;
    this.cloudInfoTv = cloudInfoTv;
    this.leftRb = leftRb;
    this.payPb = payPb;
    this.payRg = payRg;
    this.recyclerView = recyclerView;
    this.rightRb = rightRb;
    this.useItemCb = useItemCb;
  }

  public abstract void setPresenter(@Nullable CloudServicePresenter presenter);

  @Nullable
  public CloudServicePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, in which
    // case no layout parameters come from a parent.
    return ViewDataBinding.<CloudServiceBinding>inflateInternal(inflater, R.layout.activity_cloud_service, root, attachToRoot, component);
  }

  @NonNull
  public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CloudServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CloudServiceBinding>inflateInternal(inflater, R.layout.activity_cloud_service, null, false, component);
  }

  public static CloudServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CloudServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (CloudServiceBinding)bind(component, view, R.layout.activity_cloud_service);
  }
}
