/*
 * A Dagger MembersInjector for SsidPwdActivity. It stores providers for the user component
 * manager, the account manager and the device binding module. When injectMembers runs, it takes
 * one value from each provider and hands it to the matching base-class injector. create is a
 * static factory around the constructor.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SsidPwdActivity_MembersInjector implements MembersInjector<SsidPwdActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public SsidPwdActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  public static MembersInjector<SsidPwdActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new SsidPwdActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  /**
   * User-level fields are injected before the device binding module, with one get call per
   * provider.
   */
  @Override
  public void injectMembers(SsidPwdActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
  }
}
