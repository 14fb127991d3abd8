/*
 * Supplies a DeviceLightTimerSettingsActivity with its three dependencies through Dagger's
 * MembersInjector contract. The constructor or create() stores one javax.inject Provider per
 * dependency. Each injectMembers call then takes a value from every provider and passes it to the
 * static setter of the base activity injector that owns that field.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLightTimerSettingsActivity_MembersInjector
    implements MembersInjector<DeviceLightTimerSettingsActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building this
   * object has no side effects on the dependencies.
   */
  public DeviceLightTimerSettingsActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<DeviceLightTimerSettingsActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new DeviceLightTimerSettingsActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  /**
   * Sets the user manager, then the media module, then the device setting module. Each get() runs
   * at injection time, so whether the activity gets a shared or a fresh instance depends on how
   * each provider is bound.
   */
  @Override
  public void injectMembers(DeviceLightTimerSettingsActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
