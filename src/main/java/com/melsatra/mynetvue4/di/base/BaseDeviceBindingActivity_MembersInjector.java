/*
 * Dagger members injector for BaseDeviceBindingActivity. It gets one value from each provider when
 * injecting and writes the fields in order: first the two BaseUserActivity fields, through that
 * class's injector, then this class's DeviceBindingModule.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance is made per set of providers, and injectMembers can be called on several activities
 * with it.
 */
public final class BaseDeviceBindingActivity_MembersInjector implements MembersInjector<BaseDeviceBindingActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public BaseDeviceBindingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  public static MembersInjector<BaseDeviceBindingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    // Returns a new injector that holds the three providers; nothing is fetched until
    // injectMembers is called.
    return new BaseDeviceBindingActivity_MembersInjector(userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  @Override
  public void injectMembers(BaseDeviceBindingActivity instance) {
    // Each get call fetches the value when injection happens, so what is injected depends on the
    // provider's scope.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
  }

  public static void injectDeviceBindingModule(BaseDeviceBindingActivity instance,
      DeviceBindingModule deviceBindingModule) {
    // Writes the protected field directly; the injector is in the same package as the activity.
    instance.deviceBindingModule = deviceBindingModule;
  }
}
