/*
 * Dagger members injector for the router error activity. It keeps four providers, and
 * injectMembers writes their values into fields declared in base classes, calling each base
 * class's static helper in order from user fields to info. Unlike the connect-router injector, it
 * fills the info field only once, through the template base class, because this activity does not
 * extend the connect base class.
 */
package com.melsatra.mynetvue4.ui.adddev2.connect;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceConnectRouterErrorActivity_MembersInjector
        implements MembersInjector<AddDeviceConnectRouterErrorActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
  private final Provider<AddDeviceInfo> infoProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public AddDeviceConnectRouterErrorActivity_MembersInjector(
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
   * Static factory that passes the same four providers to the constructor.
   */
  public static MembersInjector<AddDeviceConnectRouterErrorActivity> create(
          Provider<UserComponentManager> userManagerProvider,
          Provider<AccountManager> accountManagerProvider,
          Provider<DeviceBindingModule> deviceBindingModuleProvider,
          Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceConnectRouterErrorActivity_MembersInjector(
            userManagerProvider,
            accountManagerProvider,
            deviceBindingModuleProvider,
            infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceConnectRouterErrorActivity instance) {
      // The user component manager and the account manager are set first, then the device binding
      // module.
      BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector
              .injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
      // This is the single info injection, and it fills the field that getTopTitleLeft reads.
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
