/*
 * Declares the typed binding for the new-client-version dialog layout: one public final field for
 * each of seven views, plus a bindable flag that decides whether the "later" button is shown. The
 * static inflate and bind methods create or attach a binding for
 * R.layout.dialog_new_client_version and return it under this abstract type. Callers write the
 * flag through the abstract setter, which a subclass implements to record the change and schedule
 * a rebind. The getter just reads the protected field back.
 */
package com.melsatra.mynetvue4.ui.update;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class DialogNewClientVersionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final NVStateButton btnUpdateWithMarket;

  @NonNull
  public final NVStateButton btnUpdateWithOfficialUrl;

  @NonNull
  public final NVStateButton btnUpgradeLater;

  @NonNull
  public final View split01;

  @NonNull
  public final TextView tips;

  @NonNull
  public final NVTextView titleTv;

  /**
   * Only the subclass setter writes this field, so it reads false until the setter is first
   * called.
   */
  @Bindable
  protected boolean mUpgradeLaterBtnVisible;

  /**
   * Each view argument is stored as given; the subclass decides which mapped slot fills which
   * field. The local field count goes to the base class unchanged.
   */
  protected DialogNewClientVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, NVStateButton btnUpdateWithMarket,
      NVStateButton btnUpdateWithOfficialUrl, NVStateButton btnUpgradeLater, View split01,
      TextView tips, NVTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.btnUpdateWithMarket = btnUpdateWithMarket;
    this.btnUpdateWithOfficialUrl = btnUpdateWithOfficialUrl;
    this.btnUpgradeLater = btnUpgradeLater;
    this.split01 = split01;
    this.tips = tips;
    this.titleTv = titleTv;
  }

  /**
   * Implementations must store the value in mUpgradeLaterBtnVisible and request a rebind, because
   * the getter below reads only that field.
   */
  public abstract void setUpgradeLaterBtnVisible(boolean upgradeLaterBtnVisible);

  public boolean getUpgradeLaterBtnVisible() {
    return mUpgradeLaterBtnVisible;
  }

  /**
   * Delegates with the process-wide default binding component, so callers without a custom
   * component use this overload.
   */
  @NonNull
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewClientVersionBinding>inflateInternal(inflater, R.layout.dialog_new_client_version, root, attachToRoot, component);
  }

  /**
   * With no parent, inflation passes a null root and attachToRoot false, so the returned root view
   * has no parent and is not attached anywhere.
   */
  @NonNull
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewClientVersionBinding>inflateInternal(inflater, R.layout.dialog_new_client_version, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from dialog_new_client_version and
   * casts the result to this type.
   */
  public static DialogNewClientVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewClientVersionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewClientVersionBinding)bind(component, view, R.layout.dialog_new_client_version);
  }
}
