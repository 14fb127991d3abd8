/*
 * Gives the Wi-Fi entry screen typed fields for its seven views and stores the model passed to
 * setModel; setModel is abstract, so the subclass decides how the model reaches the views, and
 * getModel returns the last model stored.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.model.InputWiFiInfoModel;

/**
 * Views of activity_add_device_input_wifi_info: the picked network, its band, the password field
 * and its show-password box, bound to an InputWiFiInfoModel.
 */
public abstract class ActivityAddDeviceInputWifiInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changeNetwork;

  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final AppCompatCheckBox pwdCb;

  @NonNull
  public final EditText ssidPwd;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView txtBandwidth;

  @NonNull
  public final AppCompatTextView txtSsid;

  /**
   * Holds the model object itself, so changes made to its observable fields show through getModel
   * without another setModel.
   */
  @Bindable
  protected InputWiFiInfoModel mModel;

  /**
   * A subclass must pass the views in exactly this order; four share the AppCompatTextView type,
   * so a swap would still compile and bind the wrong view.
   */
  protected ActivityAddDeviceInputWifiInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView changeNetwork, LinearLayout learnMore,
      AppCompatCheckBox pwdCb, EditText ssidPwd, AppCompatTextView tips,
      AppCompatTextView txtBandwidth, AppCompatTextView txtSsid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeNetwork = changeNetwork;
    this.learnMore = learnMore;
    this.pwdCb = pwdCb;
    this.ssidPwd = ssidPwd;
    this.tips = tips;
    this.txtBandwidth = txtBandwidth;
    this.txtSsid = txtSsid;
  }

  public abstract void setModel(@Nullable InputWiFiInfoModel model);

  @Nullable
  public InputWiFiInfoModel getModel() {
    return mModel;
  }
}
