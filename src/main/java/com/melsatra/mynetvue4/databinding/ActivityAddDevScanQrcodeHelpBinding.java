/*
 * Declares the view handles for the QR-code scanning help layout: a title bar, a GIF image view
 * and a bottom button, with no bindable variables. The static inflate overloads build the layout
 * through DataBindingUtil, and bind wraps a view already inflated from it. The forms without a
 * component fall back to the default component, so every entry point reaches the same layout
 * resource and returns this type by cast.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVStateButton;
import com.melsatra.mynetvue4.view.NVTitleBar;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAddDevScanQrcodeHelpBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The subclass looks up the views and passes them in; each field is assigned once here and stays
   * fixed for the life of the binding.
   */
  protected ActivityAddDevScanQrcodeHelpBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, NVStateButton bottomBtn, GifImageView gifView,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.gifView = gifView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAddDevScanQrcodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevScanQrcodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only because this layout resource maps to this binding type.
    return (ActivityAddDevScanQrcodeHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_scan_qrcode_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddDevScanQrcodeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddDevScanQrcodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return (ActivityAddDevScanQrcodeHelpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_dev_scan_qrcode_help, null, false, bindingComponent);
  }

  public static ActivityAddDevScanQrcodeHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddDevScanQrcodeHelpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root inflated from this layout.
    return (ActivityAddDevScanQrcodeHelpBinding)bind(bindingComponent, view, R.layout.activity_add_dev_scan_qrcode_help);
  }
}
