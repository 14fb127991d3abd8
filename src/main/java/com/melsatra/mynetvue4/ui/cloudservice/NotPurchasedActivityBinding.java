/*
 * Declares the binding for the activity_cloudservice_no_purchased layout: four view references,
 * the model and presenter variables, and static ways to obtain an instance. The inflate overloads
 * and bind turn the layout, or a view already built from it, into a binding through
 * ViewDataBinding. setModel and setPresenter are left to a subclass, which must store the value
 * and refresh the views that depend on it.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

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
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NotPurchasedActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final View middleAnchor;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  /**
   * Both variables are written only by the subclass setters and read back through the getters
   * below.
   */
  @Bindable
  protected NotPurchasedModel mModel;

  @Bindable
  protected NotPurchasedPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the view
   * arguments are stored as they are given.
   */
  protected NotPurchasedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton bottomBtn, View middleAnchor, NVTitleBar titleBar, NVStateButton topBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.middleAnchor = middleAnchor;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  public abstract void setModel(@Nullable NotPurchasedModel model);

  @Nullable
  public NotPurchasedModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable NotPurchasedPresenter presenter);

  @Nullable
  public NotPurchasedPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component when the caller supplies none.
   */
  @NonNull
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout by id; attachToRoot decides whether root receives the new view or is
    // only used for layout parameters.
    return ViewDataBinding.<NotPurchasedActivityBinding>inflateInternal(inflater, R.layout.activity_cloudservice_no_purchased, root, attachToRoot, component);
  }

  @NonNull
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotPurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<NotPurchasedActivityBinding>inflateInternal(inflater, R.layout.activity_cloudservice_no_purchased, null, false, component);
  }

  public static NotPurchasedActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotPurchasedActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout and casts the result to this type.
    return (NotPurchasedActivityBinding)bind(component, view, R.layout.activity_cloudservice_no_purchased);
  }
}
