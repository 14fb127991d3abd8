/*
 * Fills the dependency fields of a ConnWifiGuideActivity through Dagger's MembersInjector
 * contract. The three providers are fixed at construction. Each injectMembers call takes one value
 * from every provider and passes them to the base activity injectors' static helpers: user
 * manager, then account manager, then device binding module.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Nothing is held here except the providers, so one injector can be reused for any number of
 * activity instances.
 */
public final class ConnWifiGuideActivity_MembersInjector implements MembersInjector<ConnWifiGuideActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public ConnWifiGuideActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<ConnWifiGuideActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new ConnWifiGuideActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  @Override
  public void injectMembers(final ConnWifiGuideActivity instance) {
    // get() is called on every injection, so whether instances are shared depends on each
    // provider's scope, not on this class.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
  }
}
