/*
 * Declares typed handles to the add-device info layout's views and the factory methods that create
 * this binding; a generated subclass supplies the value-binding logic. inflate and bind pass the
 * layout id to ViewDataBinding, which builds the concrete binding and hands each located view to
 * the constructor. The model is then supplied through setModel and read back with getModel.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.client.ui.device.add.DeviceInfoActivity;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCopyId;

  @NonNull
  public final AppCompatImageView btnCopyLanMac;

  @NonNull
  public final AppCompatImageView btnCopyWlanMac;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LottieAnimationView lanMacLottie;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtLanMac;

  @NonNull
  public final AppCompatTextView txtLanMacDesc;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWlanMac;

  @NonNull
  public final AppCompatTextView txtWlanMacDesc;

  @NonNull
  public final LottieAnimationView wlanMacLottie;

  /**
   * Current MacInfo, stored by the subclass's setModel; it stays null until a model is set.
   */
  @Bindable
  protected DeviceInfoActivity.MacInfo mModel;

  /**
   * _localFieldCount is the number of observables the subclass can listen to; the views arrive
   * already located and must come in the order of these parameters.
   */
  protected ActivityAddDeviceDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCopyId, AppCompatImageView btnCopyLanMac,
      AppCompatImageView btnCopyWlanMac, AppCompatImageView image,
      LottieAnimationView lanMacLottie, AppCompatTextView txtDescription,
      AppCompatTextView txtLanMac, AppCompatTextView txtLanMacDesc, AppCompatTextView txtTitle,
      AppCompatTextView txtWlanMac, AppCompatTextView txtWlanMacDesc,
      LottieAnimationView wlanMacLottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyId = btnCopyId;
    this.btnCopyLanMac = btnCopyLanMac;
    this.btnCopyWlanMac = btnCopyWlanMac;
    this.image = image;
    this.lanMacLottie = lanMacLottie;
    this.txtDescription = txtDescription;
    this.txtLanMac = txtLanMac;
    this.txtLanMacDesc = txtLanMacDesc;
    this.txtTitle = txtTitle;
    this.txtWlanMac = txtWlanMac;
    this.txtWlanMacDesc = txtWlanMacDesc;
    this.wlanMacLottie = wlanMacLottie;
  }

  /**
   * The subclass implements this by storing the model and scheduling a rebind, so the views do not
   * change during the call itself.
   */
  public abstract void setModel(@Nullable DeviceInfoActivity.MacInfo model);

  @Nullable
  public DeviceInfoActivity.MacInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; with attachToRoot true, the inflated
    // root is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_device_device_info and returns its binding,
    // typed by the explicit generic argument.
    return ViewDataBinding.<ActivityAddDeviceDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_add_device_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityAddDeviceDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_add_device_device_info, null, false, component);
  }

  public static ActivityAddDeviceDeviceInfoBinding bind(@NonNull View view) {
    // For a view hierarchy that was already inflated from this layout somewhere else.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view by layout id and narrows it to this type.
    return (ActivityAddDeviceDeviceInfoBinding)bind(component, view, R.layout.activity_add_device_device_info);
  }
}
