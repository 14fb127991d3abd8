/*
 * Dagger members injector for the product-confirmation activity. It keeps four providers, and on
 * each injectMembers call it takes one object from each. Each object goes to the static inject
 * method of the injector for the class that declares the field: user manager, account manager,
 * device binding module, then the add-device info.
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

public final class BaseAddDeviceShowProductActivity_MembersInjector
    implements MembersInjector<BaseAddDeviceShowProductActivity> {
  /**
   * Each field holds a provider rather than an object, so creation waits until injection.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  public BaseAddDeviceShowProductActivity_MembersInjector(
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
   * Static factory matching the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<BaseAddDeviceShowProductActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new BaseAddDeviceShowProductActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        deviceBindingModuleProvider,
        infoProvider);
  }

  /**
   * get() is called once per field for each injection, so an unscoped provider can give each
   * activity its own object.
   */
  @Override
  public void injectMembers(BaseAddDeviceShowProductActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // This fills the inherited info field that the screen's subclasses can read.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
