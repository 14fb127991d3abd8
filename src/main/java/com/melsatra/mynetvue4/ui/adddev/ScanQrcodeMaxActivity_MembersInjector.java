/*
 * Dagger members injector for ScanQrcodeMaxActivity, which uses the V2 device-binding template. It
 * holds four providers and, on each injectMembers call, resolves each provider once. Through the
 * base-class injectors it sets the user manager, the account manager, the device-binding module
 * and the AddDeviceInfo field. The injectors are called in hierarchy order, from BaseUserActivity
 * through BaseDeviceBindingActivity to NvDeviceBindingActivityTplV2.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanQrcodeMaxActivity_MembersInjector implements MembersInjector<ScanQrcodeMaxActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
  /**
   * The extra provider that the V1 screens' injectors do not have; it supplies the AddDeviceInfo
   * held by the V2 template base.
   */
  private final Provider<AddDeviceInfo> infoProvider;

  /**
   * Only stores the four providers; nothing is resolved until injectMembers runs.
   */
  public ScanQrcodeMaxActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
    this.infoProvider = infoProvider;
  }

  /**
   * Static factory used by generated component code; it takes the same four providers as the
   * constructor.
   */
  public static MembersInjector<ScanQrcodeMaxActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new ScanQrcodeMaxActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(ScanQrcodeMaxActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    // Set last, after the fields from the older base classes, through the V2 template's own
    // injector.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
