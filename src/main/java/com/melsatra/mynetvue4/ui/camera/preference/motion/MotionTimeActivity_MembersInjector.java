/*
 * Dagger MembersInjector that fills the fields MotionTimeActivity inherits from its base
 * activities. It holds one Provider per dependency. injectMembers pulls a value from each Provider
 * and hands it to the injector of whichever base class declares that field. The user and account
 * managers go first, then the media module and the device, node and key managers, and last the
 * device setting module.
 */
package com.melsatra.mynetvue4.ui.camera.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionTimeActivity_MembersInjector implements MembersInjector<MotionTimeActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches whatever instance
   * the provider hands out at that moment.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only stores the seven providers; nothing is fetched until injectMembers runs.
   */
  public MotionTimeActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these seven
   * providers in the same order.
   */
  public static MembersInjector<MotionTimeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new MotionTimeActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(MotionTimeActivity instance) {
    // Fields are set one base-class group at a time, user level, then media level, then device
    // setting level, with one get call per provider for each injection.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The device setting module is set last, after every field that the other two base-class
    // injectors own.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
