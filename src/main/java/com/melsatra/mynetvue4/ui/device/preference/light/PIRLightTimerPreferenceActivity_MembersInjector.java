/*
 * Gives a PIRLightTimerPreferenceActivity its user manager, media module and device setting module
 * under Dagger's MembersInjector contract. The class captures three javax.inject providers. Every
 * injectMembers call asks each provider once and routes the value to the base activity injector
 * that declares the field.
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

public final class PIRLightTimerPreferenceActivity_MembersInjector
    implements MembersInjector<PIRLightTimerPreferenceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Stores the providers untouched; the first get() happens only inside injectMembers.
   */
  public PIRLightTimerPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<PIRLightTimerPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new PIRLightTimerPreferenceActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  /**
   * Order is user, then media, then device setting, all applied to the same instance. Because
   * get() is called here and not in the constructor, every injection sees whatever the bindings
   * supply at that moment.
   */
  @Override
  public void injectMembers(PIRLightTimerPreferenceActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
