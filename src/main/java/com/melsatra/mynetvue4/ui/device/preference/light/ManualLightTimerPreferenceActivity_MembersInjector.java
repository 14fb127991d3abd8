/*
 * Fills a ManualLightTimerPreferenceActivity's injected fields through Dagger's MembersInjector
 * interface. Three javax.inject providers are captured up front, and injectMembers reads each one
 * once and passes the result to the matching static helper of the user, media and device-setting
 * base activity injectors.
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

public final class ManualLightTimerPreferenceActivity_MembersInjector
    implements MembersInjector<ManualLightTimerPreferenceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Keeps the providers as given without calling them; resolution is deferred to each injection.
   */
  public ManualLightTimerPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<ManualLightTimerPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new ManualLightTimerPreferenceActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  /**
   * Calls the three base helpers in a fixed order, user manager first, media module second and
   * device setting module last. Each call takes a new get() from its provider, so injecting two
   * activities may or may not share instances, depending on each provider's binding.
   */
  @Override
  public void injectMembers(ManualLightTimerPreferenceActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
