/*
 * Data-binding base class for the update-password screen. It exposes five views of that layout and
 * one bindable model variable. setModel is left to the generated subclass, which stores the model
 * in mModel and schedules a rebind; getModel reads that field back. Static inflate and bind
 * factories resolve the update-password layout through ViewDataBinding. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity;
import com.melsatra.mynetvue4.ui.v6.view.TitleBar;

public abstract class V6ActivityUpdatePasswordBinding extends ViewDataBinding {
  /**
   * Its enabled state is driven by the model during binding, not set by hand.
   */
  @NonNull
  public final NVStateButton btnUpdatePassword;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtTips;

  @Bindable
  protected UpdatePasswordActivity.UpdatePasswordModel mModel;

  /**
   * The subclass passes 1 as _localFieldCount, for the single observable it watches.
   */
  protected V6ActivityUpdatePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NVStateButton btnUpdatePassword, CheckBox checkPassword,
      AppCompatEditText editPassword, TitleBar titleBar, AppCompatTextView txtTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdatePassword = btnUpdatePassword;
    this.checkPassword = checkPassword;
    this.editPassword = editPassword;
    this.titleBar = titleBar;
    this.txtTips = txtTips;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the button
   * follows the model's input-valid flag on the next pass; null is allowed and leaves the button
   * disabled.
   */
  public abstract void setModel(@Nullable UpdatePasswordActivity.UpdatePasswordModel model);

  @Nullable
  public UpdatePasswordActivity.UpdatePasswordModel getModel() {
    // Returns whatever setModel last stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<V6ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.v6_activity_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the returned root.
    return ViewDataBinding.<V6ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.v6_activity_update_password, null, false, component);
  }

  public static V6ActivityUpdatePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding type, so view should be the root of the update-password
    // layout.
    return (V6ActivityUpdatePasswordBinding)bind(component, view, R.layout.v6_activity_update_password);
  }
}
