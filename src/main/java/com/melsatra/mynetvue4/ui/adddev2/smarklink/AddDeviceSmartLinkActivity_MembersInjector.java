/*
 * Fills the injectable fields of an AddDeviceSmartLinkActivity from four Dagger providers. It
 * hands each value to the injector of the base class that declares that field. Values are fetched
 * from the providers at injection time, not when the injector is built.
 */
package com.melsatra.mynetvue4.ui.adddev2.smarklink;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.BaseDeviceConnectActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceSmartLinkActivity_MembersInjector implements MembersInjector<AddDeviceSmartLinkActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  /**
   * This one provider feeds two separate info fields in the class hierarchy.
   */
  private final Provider<AddDeviceInfo> infoProvider;

  public AddDeviceSmartLinkActivity_MembersInjector(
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
   * Static factory with the same argument order as the constructor. It lets a component hold this
   * injector as a plain MembersInjector.
   */
  public static MembersInjector<AddDeviceSmartLinkActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new AddDeviceSmartLinkActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceSmartLinkActivity instance) {
    // Fields are set from the top of the hierarchy down: user and account managers first, then the
    // binding module, then the info fields.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // get() is called once for each of the two info fields, declared in
    // NvDeviceBindingActivityTplV2 and BaseDeviceConnectActivity. They hold the same object only
    // if the provider returns the same instance on each call.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
