/*
 * Populates a DeviceUpgradeActivity with the user manager, media module and device setting module
 * it inherits fields for. The injector is built once from three providers, and each injectMembers
 * call pulls one value from every provider and passes it to the static injection method of the
 * base class layer that owns the field.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUpgradeActivity_MembersInjector implements MembersInjector<DeviceUpgradeActivity> {
  /**
   * Nothing here is resolved at construction; the provider is only queried when an instance is
   * injected.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public DeviceUpgradeActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Wraps the constructor so callers receive the injector through the MembersInjector interface
   * only.
   */
  public static MembersInjector<DeviceUpgradeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new DeviceUpgradeActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(DeviceUpgradeActivity instance) {
    // Order is user, media, device setting; an exception from any provider leaves the remaining
    // fields unset on the instance.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
