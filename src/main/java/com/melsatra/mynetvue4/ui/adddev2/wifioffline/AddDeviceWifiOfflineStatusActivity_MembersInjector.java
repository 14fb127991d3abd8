/*
 * Dagger members injector for the offline status activity. It stores one Provider per injected
 * field. Each injectMembers call takes a value from each provider and hands it to the static
 * inject helper of the superclass that declares that field.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifioffline;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceWifiOfflineStatusActivity_MembersInjector
    implements MembersInjector<AddDeviceWifiOfflineStatusActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  public AddDeviceWifiOfflineStatusActivity_MembersInjector(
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
   * Static factory that builds the same injector as the constructor, with the four providers in
   * the same order.
   */
  public static MembersInjector<AddDeviceWifiOfflineStatusActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new AddDeviceWifiOfflineStatusActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceWifiOfflineStatusActivity instance) {
    // Fields are filled from the top of the class chain downward: user and account first, then the
    // device binding module, then info. Each call to get() asks its provider again, so the
    // provider's scope decides whether instances are shared.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector
        .injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    // The instance is passed as the template activity's type, so this screen inherits from it;
    // this fills the info field that onCreate and the getters read.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
