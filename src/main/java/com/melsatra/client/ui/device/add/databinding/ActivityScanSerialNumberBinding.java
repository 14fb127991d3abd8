/*
 * Exposes the scanner view of the serial-number screen so callers can drive it directly; nothing
 * in this layout is bound to data.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_scan_serial_number: the barcode scanner behind the flow page.
 */
public abstract class ActivityScanSerialNumberBinding extends ViewDataBinding {
  @NonNull
  public final com.journeyapps.barcodescanner.DecoratedBarcodeView zxingBarcodeScanner;

  /**
   * Zero observables; the scanner comes from slot 1 of the subclass's lookup.
   */
  protected ActivityScanSerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, com.journeyapps.barcodescanner.DecoratedBarcodeView zxingBarcodeScanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }
}
