/*
 * Dagger members injector for ResetGuideActivity that fills three fields declared on its base
 * activity classes. Each injectMembers call takes a fresh value from each provider at injection
 * time. The user manager and account manager are set through the BaseUserActivity injector, and
 * the device-binding module through the BaseDeviceBindingActivity injector.
 */
package com.melsatra.mynetvue4.ui.adddev;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetGuideActivity_MembersInjector implements MembersInjector<ResetGuideActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ResetGuideActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  /**
   * Static factory equivalent to the constructor, used by generated component code.
   */
  public static MembersInjector<ResetGuideActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new ResetGuideActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  @Override
  public void injectMembers(ResetGuideActivity instance) {
    // The user-level fields are set before the device-binding module, in base-class order.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // This activity declares no injected fields of its own, so only inherited fields are set.
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
  }
}
