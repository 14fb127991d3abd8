/*
 * Declares the binding for the QR code dialog layout. It exposes the SSID field, the password
 * field and the QR image, plus two bindable flags that the concrete subclass turns into view
 * changes. The static factories either inflate that layout or wrap an already inflated view. The
 * overloads without a component pass the default binding component.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class QRCodeGenerateDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editSsid;

  @NonNull
  public final AppCompatImageView imageQrcode;

  /**
   * The Impl setters store this value and mark the binding dirty. Assigning the field directly
   * marks nothing, so the views would not refresh.
   */
  @Bindable
  protected boolean mInSmallSize;

  @Bindable
  protected boolean mSingleText;

  /**
   * The three views arrive already located by the subclass, which takes them from the array of
   * bindings mapped from the root.
   */
  protected QRCodeGenerateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editPassword, AppCompatEditText editSsid, AppCompatImageView imageQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword = editPassword;
    this.editSsid = editSsid;
    this.imageQrcode = imageQrcode;
  }

  public abstract void setInSmallSize(boolean inSmallSize);

  public boolean getInSmallSize() {
    return mInSmallSize;
  }

  public abstract void setSingleText(boolean singleText);

  public boolean getSingleText() {
    return mSingleText;
  }

  @NonNull
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null when nothing
    // is to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QRCodeGenerateDialogBinding>inflateInternal(inflater, R.layout.dialog_qrcode_generate, root, attachToRoot, component);
  }

  @NonNull
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QRCodeGenerateDialogBinding>inflateInternal(inflater, R.layout.dialog_qrcode_generate, null, false, component);
  }

  /**
   * Binds with the dialog_qrcode_generate layout id, so the view is expected to be the root of
   * that layout.
   */
  public static QRCodeGenerateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QRCodeGenerateDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (QRCodeGenerateDialogBinding)bind(component, view, R.layout.dialog_qrcode_generate);
  }
}
