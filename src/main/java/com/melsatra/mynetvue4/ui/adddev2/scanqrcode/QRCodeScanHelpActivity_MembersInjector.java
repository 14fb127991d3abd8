package com.melsatra.mynetvue4.ui.adddev2.scanqrcode;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceBindingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.ui.adddev2.base.NvDeviceBindingActivityTplV2_MembersInjector;
import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills QRCodeScanHelpActivity's injected fields from four providers in base-to-subclass order:
 * user manager, account manager, device binding module, then info. Unlike the scanner's injector,
 * it has no field of its own to set. As a result, info goes only into the template base class and
 * is fetched from its provider once.
 */
public final class QRCodeScanHelpActivity_MembersInjector implements MembersInjector<QRCodeScanHelpActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<AddDeviceInfo> infoProvider;

  /**
   * Stores the providers without calling them; each get() happens only when injectMembers runs.
   */
  public QRCodeScanHelpActivity_MembersInjector(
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
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<QRCodeScanHelpActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<AddDeviceInfo> infoProvider) {
    return new QRCodeScanHelpActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceBindingModuleProvider, infoProvider);
  }

  @Override
  public void injectMembers(QRCodeScanHelpActivity instance) {
    // get() is called on each injection, so every new activity receives whatever instance each
    // provider returns at that moment.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseDeviceBindingActivity_MembersInjector.injectDeviceBindingModule(
        instance, deviceBindingModuleProvider.get());
    NvDeviceBindingActivityTplV2_MembersInjector.injectInfo(instance, infoProvider.get());
  }
}
