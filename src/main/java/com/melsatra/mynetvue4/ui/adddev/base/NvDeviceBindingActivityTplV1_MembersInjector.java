/*
 * Fills the injected fields of NvDeviceBindingActivityTplV1 instances. It passes the values from
 * three providers to the injector methods of BaseUserActivity and BaseDeviceBindingActivity. The
 * providers are held from construction, and each is resolved again every time injectMembers runs,
 * so each injection gets whatever value its provider supplies at that moment.
 */
package com.melsatra.mynetvue4.ui.adddev.base;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NvDeviceBindingActivityTplV1_MembersInjector implements MembersInjector<NvDeviceBindingActivityTplV1> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public NvDeviceBindingActivityTplV1_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  /**
   * Static factory that simply wraps the constructor.
   */
  public static MembersInjector<NvDeviceBindingActivityTplV1> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new NvDeviceBindingActivityTplV1_MembersInjector(userManagerProvider, accountManagerProvider, deviceBindingModuleProvider);
  }

  @Override
  public void injectMembers(NvDeviceBindingActivityTplV1 instance) {
    // The user manager and account manager are injected before the device binding module, each
    // from one get call on its provider.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
  }
}
