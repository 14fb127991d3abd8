/*
 * Supplies a HumanDetectionPreferencesActivity with its three injected dependencies. The injector
 * keeps a provider for each of the user manager, media module and device setting module, and
 * injectMembers draws one value from each in turn and delegates the field assignment to the static
 * method of the corresponding base activity injector.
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

public final class HumanDetectionPreferencesActivity_MembersInjector implements MembersInjector<HumanDetectionPreferencesActivity> {
  /**
   * Held as providers so that resolution is deferred to injectMembers and can run separately for
   * each instance injected.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public HumanDetectionPreferencesActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Returns a new injector each time; no instance is cached here.
   */
  public static MembersInjector<HumanDetectionPreferencesActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new HumanDetectionPreferencesActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(HumanDetectionPreferencesActivity instance) {
    // None of the fields is written directly; each base injector's static method does the
    // assignment, and a throwing get() halts the sequence with the earlier fields already filled.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
