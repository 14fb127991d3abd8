/*
 * Abstract data-binding class for the activity_add_dev_base_connect layout. It holds the five
 * views and the presenter and model variables, plus static factories that inflate the layout or
 * bind an already inflated view. The subclass implements the setters and decides when the views
 * refresh.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectModel;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectPresenter;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAddDevBaseConnectBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final GifImageView connectStatusImage;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  /**
   * The views arrive already cast from the subclass's mapped bindings array; localFieldCount is
   * the number of observable slots the base class tracks.
   */
  protected ActivityAddDevBaseConnectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      NVStateButton bottomBtn, GifImageView connectStatusImage, TextView tipsTv, NVTitleBar titleBar,
      NVStateButton topBtn) {
    super(bindingComponent, root, localFieldCount);
    this.bottomBtn = bottomBtn;
    this.connectStatusImage = connectStatusImage;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind; null is accepted and
   * clears the status image.
   */
  public abstract void setPresenter(@Nullable BaseDeviceConnectPresenter presenter);

  @Nullable
  public BaseDeviceConnectPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable BaseDeviceConnectModel model);

  @Nullable
  public BaseDeviceConnectModel getModel() {
    return mModel;
  }

  /**
   * Written only by setModel and setPresenter, so the dirty flags and change notifications stay in
   * step with these fields.
   */
  @Bindable
  protected BaseDeviceConnectModel mModel;

  @Bindable
  protected BaseDeviceConnectPresenter mPresenter;

  @NonNull
  public static ActivityAddDevBaseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevBaseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAddDevBaseConnectBinding>inflate(inflater, R.layout.activity_add_dev_base_connect, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDevBaseConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevBaseConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached; the caller must add the returned root view itself.
    return DataBindingUtil.<ActivityAddDevBaseConnectBinding>inflate(inflater, R.layout.activity_add_dev_base_connect, null, false, bindingComponent);
  }

  public static ActivityAddDevBaseConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDevBaseConnectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityAddDevBaseConnectBinding)bind(bindingComponent, view, R.layout.activity_add_dev_base_connect);
  }
}
