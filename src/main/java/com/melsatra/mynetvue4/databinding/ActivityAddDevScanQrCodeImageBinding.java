/*
 * Declares the view handles and the single info variable for the add-device QR-code image layout,
 * and leaves setInfo to a subclass. The static inflate overloads build that layout through
 * DataBindingUtil, and bind wraps a view already inflated from it. The overloads without a
 * component pass the default one, so every entry point reaches the same layout resource and
 * returns this type by cast. Callers then read the public final view fields and set info.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAddDevScanQrCodeImageBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NVStateButton topBtn;

  @NonNull
  public final TextView txtQRCodeDistanceTip;

  /**
   * Holds the value last passed to setInfo; getInfo returns it as is, and it stays null until set.
   */
  @Bindable
  protected AddDeviceInfo mInfo;

  /**
   * The subclass looks up the views and passes them in; each field is assigned once here and stays
   * fixed for the life of the binding.
   */
  protected ActivityAddDevScanQrCodeImageBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, NVStateButton bottomBtn, ImageView qrCodeImage,
      NVTitleBar titleBar, NVStateButton topBtn, TextView txtQRCodeDistanceTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.qrCodeImage = qrCodeImage;
    this.titleBar = titleBar;
    this.topBtn = topBtn;
    this.txtQRCodeDistanceTip = txtQRCodeDistanceTip;
  }

  /**
   * The subclass decides how a new info value is stored.
   */
  public abstract void setInfo(@Nullable AddDeviceInfo Info);

  @Nullable
  public AddDeviceInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityAddDevScanQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevScanQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because this layout resource maps to this binding type.
    return (ActivityAddDevScanQrCodeImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_scan_qr_code_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDevScanQrCodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevScanQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root has no parent and the caller
    // must attach it.
    return (ActivityAddDevScanQrCodeImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_scan_qr_code_image, null, false, bindingComponent);
  }

  public static ActivityAddDevScanQrCodeImageBinding bind(@NonNull View view) {
    // Follows the same path as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDevScanQrCodeImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of this layout, since the base bind looks up the binding for that
    // layout.
    return (ActivityAddDevScanQrCodeImageBinding)bind(bindingComponent, view, R.layout.activity_add_dev_scan_qr_code_image);
  }
}
