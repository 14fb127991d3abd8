/*
 * Exposes the image view and title text view of the QR code image layout as typed final fields,
 * and offers static factories that either inflate that layout or bind a view already inflated from
 * it. Each non-deprecated overload fills in DataBindingUtil's default component and forwards to
 * its deprecated twin. The twin hands the activity_add_device_qr_code_image resource to
 * ViewDataBinding, and a concrete subclass supplies the view lookup and the rebind logic.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceQrCodeImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Receives views the subclass has already located and stores them. _localFieldCount tells the
   * base class how many observable slots it may register; the subclass in this package passes zero
   * because the layout observes nothing.
   */
  protected ActivityAddDeviceQrCodeImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so callers that never set
    // one get the same behaviour as passing it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it; with true, the view is attached to root.
    return ViewDataBinding.<ActivityAddDeviceQrCodeImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component fallback as the three-argument overload, but without a parent
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceQrCodeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until
    // something attaches it.
    return ViewDataBinding.<ActivityAddDeviceQrCodeImageBinding>inflateInternal(inflater, R.layout.activity_add_device_qr_code_image, null, false, component);
  }

  public static ActivityAddDeviceQrCodeImageBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceQrCodeImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the activity_add_device_qr_code_image layout; a view
    // from another layout yields a binding of another type.
    return (ActivityAddDeviceQrCodeImageBinding)bind(component, view, R.layout.activity_add_device_qr_code_image);
  }
}
