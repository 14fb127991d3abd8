/*
 * Abstract data-binding base for the zxing_capture layout, which holds a DecoratedBarcodeView
 * scanner and an NVStateButton. The inflate overloads all end in DataBindingUtil.inflate with that
 * layout, using the default DataBindingComponent when none is given. The bind overloads attach a
 * binding to a view that has already been inflated.
 */
package com.melsatra.mynetvue4.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The concrete subclass fills in the two view references through the protected constructor.
 */
public abstract class ZxingCaptureBinding extends ViewDataBinding {

    @NonNull
    public final com.melsatra.mynetvue4.view.NVStateButton bottomBtn;

    @NonNull
    public final com.journeyapps.barcodescanner.DecoratedBarcodeView zxingBarcodeScanner;

  protected ZxingCaptureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , com.melsatra.mynetvue4.view.NVStateButton bottomBtn
    , com.journeyapps.barcodescanner.DecoratedBarcodeView zxingBarcodeScanner
  ) {
    // localFieldCount is the number of observable slots the subclass reserves; the concrete class
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.bottomBtn = bottomBtn;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

    @NonNull
    public static ZxingCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default component, which may be null if none has been set.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZxingCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Passing a null parent with attachToRoot false inflates the layout without a parent.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static ZxingCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZxingCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // DataBindingUtil creates the concrete binding class registered for R.layout.zxing_capture
        // and returns it with this type.
        return android.databinding.DataBindingUtil.<ZxingCaptureBinding>inflate(inflater, com.melsatra.mynetvue4.R.layout.zxing_capture, root, attachToRoot, component);
    }

    public static ZxingCaptureBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ZxingCaptureBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The cast holds only when the view was inflated from the zxing_capture layout.
        return (ZxingCaptureBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.zxing_capture);
    }

}
