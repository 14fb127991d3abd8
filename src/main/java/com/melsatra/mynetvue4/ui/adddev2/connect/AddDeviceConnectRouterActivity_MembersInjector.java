/*
 * Dagger members injector for the connect-router activity. It keeps four providers. injectMembers
 * takes a value from each provider and writes it into fields declared in the activity's base
 * classes, using each base class's static inject helper. The user fields are filled first and the
 * info fields last. The AddDeviceInfo provider is called twice, once for each of two base classes
 * that declare an info field; whether both fields get the same object depends on the provider's
 * scope.
 */
package com.melsatra.mynetvue4.ui.adddev2.connect;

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

public final class AddDeviceConnectRouterActivity_MembersInjector
        implements MembersInjector<AddDeviceConnectRouterActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;
  private final Provider<AddDeviceInfo> infoProvider;

  public AddDeviceConnectRouterActivity_MembersInjector(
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
   * Static factory with the same four providers as the constructor.
   */
  public static MembersInjector<AddDeviceConnectRouterActivity> create(
          Provider<UserComponentManager> userManagerProvider,
          Provider<AccountManager> accountManagerProvider,
          Provider<DeviceBindingModule> deviceBindingModuleProvider,
          Provider<AddDeviceInfo> infoProvider) {
        return new AddDeviceConnectRouterActivity_MembersInjector(
            userManagerProvider,
            accountManagerProvider,
            deviceBindingModuleProvider,
            infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceConnectRouterActivity instance) {
      // get() is called on each provider every time injectMembers runs, so each injected activity
      // gets whatever the provider returns at that moment.
      BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
      BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      BaseDeviceBindingActivity_MembersInjector
              .injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
      // Both this helper and the next one take the info value; the two separate get() calls are
      // the reason identity depends on scoping.
      NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
      BaseDeviceConnectActivity_MembersInjector.injectInfo(instance, infoProvider.get());
  }


}
