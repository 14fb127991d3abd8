/*
 * Declares the typed handle for the full-size QR image layout, exposing its single ImageView. Its
 * static inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_add_dev_scan_qr_code_image_max, and bind casts the library's result for that
 * id. The component-free overloads substitute DataBindingUtil.getDefaultComponent(). This type and
 * its subclass import data binding from the android.databinding package.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.R;

/**
 * Binding of the activity_add_dev_scan_qr_code_image_max layout: its views showImage.
 */
public abstract class AddDeviceQrCodeMaxImageActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView showImage;

  /**
   * No variables are declared, so the only state is the final showImage view handed in by the
   * subclass.
   */
  protected AddDeviceQrCodeMaxImageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView showImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showImage = showImage;
  }

  @NonNull
  public static AddDeviceQrCodeMaxImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceQrCodeMaxImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceQrCodeMaxImageActivityBinding>inflateInternal(inflater, R.layout.activity_add_dev_scan_qr_code_image_max, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceQrCodeMaxImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceQrCodeMaxImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDeviceQrCodeMaxImageActivityBinding>inflateInternal(inflater, R.layout.activity_add_dev_scan_qr_code_image_max, null, false, component);
  }

  public static AddDeviceQrCodeMaxImageActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceQrCodeMaxImageActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated activity_add_dev_scan_qr_code_image_max
    // layout.
    return (AddDeviceQrCodeMaxImageActivityBinding)bind(component, view, R.layout.activity_add_dev_scan_qr_code_image_max);
  }
}
