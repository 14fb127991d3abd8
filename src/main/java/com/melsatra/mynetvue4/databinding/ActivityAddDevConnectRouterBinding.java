/*
 * Abstract data-binding class for the activity_add_dev_connect_router layout. It exposes the title
 * bar, progress bar, tips text and two state buttons as final fields. It declares no variables, so
 * callers drive the views directly. The static factories either inflate the layout or bind an
 * existing view, defaulting to DataBindingUtil's component.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddDevConnectRouterBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final ProgressBar progressCB;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  /**
   * The fields are filled from the subclass's mapped views; localFieldCount is the number of
   * observable slots, which the subclass passes as 0.
   */
  protected ActivityAddDevConnectRouterBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, NVStateButton bottomBtn, ProgressBar progressCB, TextView tipsTv,
      NVTitleBar titleBar, NVStateButton topBtn) {
    super(bindingComponent, root, localFieldCount);
    this.bottomBtn = bottomBtn;
    this.progressCB = progressCB;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  @NonNull
  public static ActivityAddDevConnectRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevConnectRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddDevConnectRouterBinding>inflate(inflater, R.layout.activity_add_dev_connect_router, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDevConnectRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevConnectRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActivityAddDevConnectRouterBinding>inflate(inflater, R.layout.activity_add_dev_connect_router, null, false, bindingComponent);
  }

  public static ActivityAddDevConnectRouterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDevConnectRouterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_add_dev_connect_router and casts the resulting binding
    // to this type.
    return (ActivityAddDevConnectRouterBinding)bind(bindingComponent, view, R.layout.activity_add_dev_connect_router);
  }
}
