/*
 * A Dagger MembersInjector for SmartLinkConfigActivity, with the same shape as the other activity
 * injectors. It holds providers for the user component manager, the account manager and the device
 * binding module. injectMembers takes one value from each provider and hands it to the matching
 * base-class injector. create is a static shortcut for the constructor.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartLinkConfigActivity_MembersInjector
    implements MembersInjector<SmartLinkConfigActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public SmartLinkConfigActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  public static MembersInjector<SmartLinkConfigActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new SmartLinkConfigActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  /**
   * The user manager and account manager go in before the device binding module, and each provider
   * is queried once per call.
   */
  @Override
  public void injectMembers(SmartLinkConfigActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
  }
}
