/*
 * Fills the dependency fields of a RegisterDeviceActivity through Dagger's MembersInjector
 * contract. Three of the four providers feed the base activity injectors' static helpers: user
 * manager, account manager and device binding module. The fourth sets the activity's own
 * deviceManager field through injectDeviceManager. Each injectMembers call takes one value from
 * every provider in that order.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Nothing is held here except the four providers, so one injector can serve every activity
 * instance it is given.
 */
public final class RegisterDeviceActivity_MembersInjector
    implements MembersInjector<RegisterDeviceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  /**
   * Source of the DeviceManager that the activity hands to its presenter.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  public RegisterDeviceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<RegisterDeviceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new RegisterDeviceActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        deviceBindingModuleProvider,
        deviceManagerProvider);
  }

  @Override
  public void injectMembers(final RegisterDeviceActivity instance) {
    // get() is called on every injection, so whether values are shared between activities depends
    // on each provider's scope.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // The activity's own field is set after the base-class fields.
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why it must stay non-private in
   * RegisterDeviceActivity.
   */
  public static void injectDeviceManager(
      RegisterDeviceActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
