package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * The tip shown before a firmware upgrade; it binds no variables.
 */
public abstract class DialogDeviceUpgradeTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTip;

  protected DialogDeviceUpgradeTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTip = txtTip;
  }

  @NonNull
  public static DialogDeviceUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogDeviceUpgradeTipBinding>inflateInternal(inflater, R.layout.dialog_device_upgrade_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
