/*
 * Dagger members injector for the media-guide activity. It fills the same four inherited fields as
 * the other guide injectors by taking one object from each stored provider. Each object goes
 * through the static inject method of the injector for the class that declares the field, in this
 * order: user manager, account manager, device binding module, then add-device info.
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

public final class BaseAddDeviceMediaGuideActivity_MembersInjector
    implements MembersInjector<BaseAddDeviceMediaGuideActivity> {
  /**
   * The providers are stored as given, and no object is created until injectMembers runs.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  public BaseAddDeviceMediaGuideActivity_MembersInjector(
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
   * Static factory equal to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<BaseAddDeviceMediaGuideActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new BaseAddDeviceMediaGuideActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        deviceBindingModuleProvider,
        infoProvider);
  }

  /**
   * Each call asks every provider again, so an unscoped binding yields new objects for each
   * activity instance.
   */
  @Override
  public void injectMembers(BaseAddDeviceMediaGuideActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // The info object set here is what the activity base reads as the add-device info.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
