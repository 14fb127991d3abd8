/*
 * Members injector for BaseDeviceConnectActivity. It holds one Provider per injected field, and
 * injectMembers takes a value from each provider and writes it into the activity. Fields are
 * filled up the class chain. The user manager and account manager come first, then the device
 * binding module. After that come the parent's info field and finally this class's own info field.
 */
package com.melsatra.mynetvue4.ui.adddev2.base;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDeviceConnectActivity_MembersInjector implements MembersInjector<BaseDeviceConnectActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  /**
   * Serves both info fields. get() is called once per field, so whether the two fields hold the
   * same object depends on how the provider is scoped.
   */
  private final Provider<AddDeviceInfo> infoProvider;

  public BaseDeviceConnectActivity_MembersInjector(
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
   * Static factory that does the same as calling the constructor with these four providers.
   */
  public static MembersInjector<BaseDeviceConnectActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {  
    return new BaseDeviceConnectActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(BaseDeviceConnectActivity instance) {  
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    // Sets the field declared in NvDeviceBindingActivityTplV2. That class's onCreate sends the
    // user home when this field is null, unless checkInfoOnCreate is overridden to return false.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    injectInfo(instance, infoProvider.get());
  }

  /**
   * Public static setter, so injectMembers can assign the field directly without an injector
   * instance.
   */
  public static void injectInfo(BaseDeviceConnectActivity instance, AddDeviceInfo info) {
    instance.info = info;
  }
}
