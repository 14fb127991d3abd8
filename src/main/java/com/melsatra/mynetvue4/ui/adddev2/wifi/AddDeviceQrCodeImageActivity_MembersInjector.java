/*
 * Dagger members injector for AddDeviceQrCodeImageActivity. It keeps one provider per injected
 * field and, in injectMembers, fills the fields of each level of the class chain in turn, from
 * BaseUserActivity through BaseDeviceBindingActivity and NvDeviceBindingActivityTplV2, and last
 * this activity's own info field. create is a static factory that does the same as the
 * constructor.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceQrCodeImageActivity_MembersInjector implements MembersInjector<AddDeviceQrCodeImageActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them anew.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  public AddDeviceQrCodeImageActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
    this.infoProvider = infoProvider;
  }

  public static MembersInjector<AddDeviceQrCodeImageActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new AddDeviceQrCodeImageActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceQrCodeImageActivity instance) {
    // Each get() asks the provider again; whether two calls return the same object depends on the
    // binding's scope.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // info is fetched twice, once for the template superclass's field and once for this class's
    // own field of the same name; the two hold the same object only if the AddDeviceInfo binding
    // is scoped.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    instance.info = infoProvider.get();
  }

  /**
   * Sets only the info field declared on this activity, not the superclass field it hides.
   */
  public static void injectInfo(AddDeviceQrCodeImageActivity instance, AddDeviceInfo info) {
    instance.info = info;
  }
}
