/*
 * Dagger members injector for the install-guide activity. It keeps four providers, and on each
 * injectMembers call it takes one object from each provider. Each object is passed to the static
 * inject method of the injector for the class that declares the field. The order is user manager,
 * account manager, device binding module, then the add-device info.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAddDeviceHardwareInstallGuideActivity_MembersInjector
    implements MembersInjector<BaseAddDeviceHardwareInstallGuideActivity> {
  /**
   * The four providers are stored unchanged, and get() is not called until injection time.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  public BaseAddDeviceHardwareInstallGuideActivity_MembersInjector(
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
   * Static factory that does the same as the public constructor. It is typed to the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseAddDeviceHardwareInstallGuideActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new BaseAddDeviceHardwareInstallGuideActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        deviceBindingModuleProvider,
        infoProvider);
  }

  /**
   * get() is called once per injection, so an unscoped provider can hand each activity instance
   * its own object.
   */
  @Override
  public void injectMembers(BaseAddDeviceHardwareInstallGuideActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // This sets the info field that init reads, where a null value falls back to "-" and UNKNOWN
    // in the log.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
