/*
 * Typed holder for the add_dev_find_dev_activity layout. It exposes the layout's Button and
 * ImageView and two bindable variables, a RegisterDeviceModel and a RegisterDevicePresenter. A
 * subclass hands the views to the protected constructor and implements both setters; each getter
 * returns its stored field. The static inflate and bind methods create or attach a binding for
 * this layout. The overloads that lack a component fill in DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated forms.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.RegisterDeviceModel;
import com.melsatra.mynetvue4.ui.adddev.RegisterDevicePresenter;

/**
 * Binding of the add_dev_find_dev_activity layout: its views bottomBtn, deviceTypeImage; variables model, presenter.
 */
public abstract class AddDevFindDevActivityBinding extends ViewDataBinding {
  /**
   * Non-null, final view fields, assigned once in the constructor.
   */
  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final ImageView deviceTypeImage;

  @Bindable
  protected RegisterDeviceModel mModel;

  @Bindable
  protected RegisterDevicePresenter mPresenter;

  /**
   * bottomBtn and deviceTypeImage arrive in this order, already found in the inflated tree.
   */
  protected AddDevFindDevActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bottomBtn, ImageView deviceTypeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.deviceTypeImage = deviceTypeImage;
  }

  public abstract void setModel(@Nullable RegisterDeviceModel model);

  @Nullable
  public RegisterDeviceModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass; getPresenter only reads mPresenter.
   */
  public abstract void setPresenter(@Nullable RegisterDevicePresenter presenter);

  @Nullable
  public RegisterDevicePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AddDevFindDevActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevFindDevActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDevFindDevActivityBinding>inflateInternal(inflater, R.layout.add_dev_find_dev_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddDevFindDevActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevFindDevActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the parent is null and attachToRoot is false, so the caller must attach
    // the root itself.
    return ViewDataBinding.<AddDevFindDevActivityBinding>inflateInternal(inflater, R.layout.add_dev_find_dev_activity, null, false, component);
  }

  public static AddDevFindDevActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevFindDevActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree, because the result is cast to this type.
    return (AddDevFindDevActivityBinding)bind(component, view, R.layout.add_dev_find_dev_activity);
  }
}
