package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Holds the views of the ESP upgrade layout and its presenter.
 */
public abstract class EspDeviceUpgradeActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected DeviceUpgradePresenter mPresenter;

  protected EspDeviceUpgradeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(@Nullable DeviceUpgradePresenter presenter);

  @Nullable
  public DeviceUpgradePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EspDeviceUpgradeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EspDeviceUpgradeActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EspDeviceUpgradeActivityBinding bind(@NonNull View view) {
    return (EspDeviceUpgradeActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_esp_device_upgrade);
  }
}
