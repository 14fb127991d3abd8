/*
 * Members injector for NvDeviceBindingActivityTplV2. It keeps one Provider per injected field, and
 * injectMembers fills the fields from the top of the class chain down. The user manager and
 * account manager come first, then the device binding module, then info. The static injectInfo
 * setter is also used by the subclass injector to fill this class's info field.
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

public final class NvDeviceBindingActivityTplV2_MembersInjector implements MembersInjector<NvDeviceBindingActivityTplV2> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  /**
   * get() is called once per injection, so each injected activity receives whatever object this
   * provider returns at that moment.
   */
  private final Provider<AddDeviceInfo> infoProvider;

  public NvDeviceBindingActivityTplV2_MembersInjector(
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
  public static MembersInjector<NvDeviceBindingActivityTplV2> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {  
    return new NvDeviceBindingActivityTplV2_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(NvDeviceBindingActivityTplV2 instance) {  
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    // Sets only the info field declared in this class. BaseDeviceConnectActivity_MembersInjector
    // calls this setter and then also sets the subclass's own field.
    injectInfo(instance, infoProvider.get());
  }
  
  /**
   * Public static, so BaseDeviceConnectActivity_MembersInjector can set this field without an
   * instance of this injector.
   */
  public static void injectInfo(NvDeviceBindingActivityTplV2 instance, AddDeviceInfo info) {
    instance.info = info;
  }
}
