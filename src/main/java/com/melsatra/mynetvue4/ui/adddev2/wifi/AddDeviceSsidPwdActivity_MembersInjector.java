/*
 * Implements Dagger's MembersInjector for the password activity. Each dependency comes from its
 * own Provider. injectMembers fills base-class fields first (user manager, account manager, device
 * binding module), then the template base's info, then this class's protected info field.
 * infoProvider.get() is called separately for each info field, so they hold the same object only
 * if that provider returns one instance on every call.
 */
package com.melsatra.mynetvue4.ui.adddev2.wifi;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceSsidPwdActivity_MembersInjector implements MembersInjector<AddDeviceSsidPwdActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  /**
   * Only stores the providers. Dependencies are resolved later, at each injectMembers call.
   */
  public AddDeviceSsidPwdActivity_MembersInjector(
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
   * A static factory that simply passes the four providers to the constructor.
   */
  public static MembersInjector<AddDeviceSsidPwdActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new AddDeviceSsidPwdActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceSsidPwdActivity instance) {
    // Fields are set from the top of the class hierarchy down, so base-class state is in place
    // before subclass fields.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
    // The activity declares its own info field alongside the template base's, so each one needs
    // its own write.
    injectInfo(instance, infoProvider.get());
  }

  /**
   * Assigns the protected field directly, which works because this injector sits in the same
   * package.
   */
  public static void injectInfo(AddDeviceSsidPwdActivity instance, AddDeviceInfo info) {
    instance.info = info;
  }
}
