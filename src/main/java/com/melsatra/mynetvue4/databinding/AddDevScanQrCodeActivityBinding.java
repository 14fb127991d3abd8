/*
 * Declares the typed handle for the scan-QR-code layout: three non-null view fields, a bindable
 * ScanQrCodeModel and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.add_dev_scan_qr_code_activity. Both bind overloads
 * go through the library's bind with the same layout id, and the shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setModel and passes the already-cast
 * views to the constructor.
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
import com.melsatra.mynetvue4.ui.adddev.ScanQrCodeModel;

/**
 * Binding of the add_dev_scan_qr_code_activity layout: its views bottomBtn, deviceTypeImage, qrCodeImage; variables model.
 */
public abstract class AddDevScanQrCodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button bottomBtn;

  @NonNull
  public final ImageView deviceTypeImage;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Only setModel in a subclass writes this field. getModel returns it as is, so it is null until
   * a model is set.
   */
  @Bindable
  protected ScanQrCodeModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast and are final, so they never change after construction.
   */
  protected AddDevScanQrCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bottomBtn, ImageView deviceTypeImage, ImageView qrCodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBtn = bottomBtn;
    this.deviceTypeImage = deviceTypeImage;
    this.qrCodeImage = qrCodeImage;
  }

  public abstract void setModel(@Nullable ScanQrCodeModel model);

  @Nullable
  public ScanQrCodeModel getModel() {
    return mModel;
  }

  @NonNull
  public static AddDevScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDevScanQrCodeActivityBinding>inflateInternal(inflater, R.layout.add_dev_scan_qr_code_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AddDevScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, and the caller must add
    // it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDevScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddDevScanQrCodeActivityBinding>inflateInternal(inflater, R.layout.add_dev_scan_qr_code_activity, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated add_dev_scan_qr_code_activity layout. The library's
   * generic result is cast to this type.
   */
  public static AddDevScanQrCodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDevScanQrCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDevScanQrCodeActivityBinding)bind(component, view, R.layout.add_dev_scan_qr_code_activity);
  }
}
