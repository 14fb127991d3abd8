/*
 * Dagger members injector for the add-device help screen. It keeps providers for the user
 * component manager, the account manager and the device binding module. Each injection takes one
 * value from each provider and stores it in fields of the base user and device-binding activity
 * classes, through those classes' injector helpers.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceHelpActivity_MembersInjector
    implements MembersInjector<AddDeviceHelpActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public AddDeviceHelpActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  /**
   * Static factory equivalent to the constructor; it takes the same three providers in the same
   * order.
   */
  public static MembersInjector<AddDeviceHelpActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new AddDeviceHelpActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  /**
   * Writes the user manager first, then the account manager, then the device binding module, with
   * one get() per provider per call.
   */
  @Override
  public void injectMembers(AddDeviceHelpActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
  }
}
