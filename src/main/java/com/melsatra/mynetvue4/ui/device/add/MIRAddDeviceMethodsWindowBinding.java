/*
 * Declares the data-binding class for the add-device-methods window layout. It exposes two blur
 * containers, the smart-link and QR-scan options, the close icon and the title as final view
 * fields. Every inflate and bind factory goes through ViewDataBinding.inflateInternal or bind with
 * the mir_window_add_device_methods layout, and the non-deprecated overloads fill in
 * DataBindingUtil's default component. The fields are set once in the protected constructor, which
 * the Impl subclass calls with views mapped from the inflated hierarchy.
 */
package com.melsatra.mynetvue4.ui.device.add;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

import eightbitlab.com.blurview.BlurView;

public abstract class MIRAddDeviceMethodsWindowBinding extends ViewDataBinding {
  @NonNull
  public final BlurView container;

  @NonNull
  public final BlurView rootView;

  @NonNull
  public final NVTextView scanQrCode;

  @NonNull
  public final NVTextView smartLink;

  @NonNull
  public final AppCompatImageView windowClose;

  @NonNull
  public final AppCompatTextView windowTitle;

  /**
   * _localFieldCount is passed up as the number of observable local fields the binding tracks; the
   * Impl subclass passes 0.
   */
  protected MIRAddDeviceMethodsWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurView container, BlurView rootView, NVTextView scanQrCode,
      NVTextView smartLink, AppCompatImageView windowClose, AppCompatTextView windowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootView = rootView;
    this.scanQrCode = scanQrCode;
    this.smartLink = smartLink;
    this.windowClose = windowClose;
    this.windowTitle = windowTitle;
  }

  @NonNull
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated window is added to root; when false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRAddDeviceMethodsWindowBinding>inflateInternal(inflater, R.layout.mir_window_add_device_methods, root, attachToRoot, component);
  }

  @NonNull
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRAddDeviceMethodsWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent view, the inflated root is returned unattached.
    return ViewDataBinding.<MIRAddDeviceMethodsWindowBinding>inflateInternal(inflater, R.layout.mir_window_add_device_methods, null, false, component);
  }

  public static MIRAddDeviceMethodsWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRAddDeviceMethodsWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, casting the result back to this type.
    return (MIRAddDeviceMethodsWindowBinding)bind(component, view, R.layout.mir_window_add_device_methods);
  }
}
