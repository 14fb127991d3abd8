/*
 * Injects a LabFeaturesActivity with a user manager, media module and device setting module. Three
 * providers are captured at construction, and injectMembers fetches from them in a fixed order,
 * passing each result to a static injection method of the base activity layer that declares the
 * field.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabFeaturesActivity_MembersInjector implements MembersInjector<LabFeaturesActivity> {
  /**
   * Final fields fix the providers for the injector's lifetime; only injectMembers reads them.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public LabFeaturesActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Same effect as the public constructor, with the arguments given in identical order.
   */
  public static MembersInjector<LabFeaturesActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new LabFeaturesActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(LabFeaturesActivity instance) {
    // Each get() happens right before its assignment, so an exception leaves only the preceding
    // fields set; repeat calls overwrite all three.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
