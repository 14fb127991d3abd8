/*
 * Abstract binding for the full-size QR code image screen. It exposes the ImageView and the
 * LinearLayout root of R.layout.activity_add_device_qr_code_big_image, and its static helpers
 * inflate that layout or bind a view already inflated from it.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceQrCodeBigImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The layout's outer LinearLayout. This field is separate from the ViewGroup parameter named
   * root in the inflate methods, which is the parent.
   */
  @NonNull
  public final LinearLayout root;

  protected ActivityAddDeviceQrCodeBigImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, LinearLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.root = root;
  }

  @NonNull
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the optional parent; when attachToRoot is true, the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceQrCodeBigImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceQrCodeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned view itself.
    return ViewDataBinding.<ActivityAddDeviceQrCodeBigImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_big_image, null, false, component);
  }

  public static ActivityAddDeviceQrCodeBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceQrCodeBigImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view that was already inflated from
    // activity_add_device_qr_code_big_image.
    return (ActivityAddDeviceQrCodeBigImageBinding)bind(component, view, R.layout.activity_add_device_qr_code_big_image);
  }
}
