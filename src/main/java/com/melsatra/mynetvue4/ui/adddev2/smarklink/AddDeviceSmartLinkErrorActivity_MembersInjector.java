/*
 * Fills the injectable fields of an AddDeviceSmartLinkErrorActivity from four Dagger providers. It
 * hands each value to the injector of the base class that declares that field. It differs from the
 * SmartLink activity's injector only in setting a single info field, since this activity is not a
 * BaseDeviceConnectActivity.
 */
package com.melsatra.mynetvue4.ui.adddev2.smarklink;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceSmartLinkErrorActivity_MembersInjector implements MembersInjector<AddDeviceSmartLinkErrorActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  /**
   * Its value is read once per injection, for the info field declared in
   * NvDeviceBindingActivityTplV2.
   */
  private final Provider<AddDeviceInfo> infoProvider;

  public AddDeviceSmartLinkErrorActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
    this.infoProvider = infoProvider;
  }

  public static MembersInjector<AddDeviceSmartLinkErrorActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    // Only wraps the providers; nothing is fetched until injectMembers runs.
    return new AddDeviceSmartLinkErrorActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(AddDeviceSmartLinkErrorActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    // Only one info field is set here, so get() on this provider is called once per injection. The
    // SmartLink activity's injector calls it twice.
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
