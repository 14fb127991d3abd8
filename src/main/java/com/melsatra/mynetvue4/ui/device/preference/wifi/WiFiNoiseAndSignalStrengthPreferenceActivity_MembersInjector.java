/*
 * Completes an existing WiFiNoiseAndSignalStrengthPreferenceActivity by setting three fields it
 * inherits: user manager, media module and device setting module. The providers are fixed at
 * construction, either directly or through create, and are only read inside injectMembers. There
 * each one is asked for a single value, which goes to the injector of the base class declaring
 * that field. The instance is updated in place, and a second call replaces all three values with
 * freshly requested ones.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WiFiNoiseAndSignalStrengthPreferenceActivity_MembersInjector implements MembersInjector<WiFiNoiseAndSignalStrengthPreferenceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  /**
   * Used only by the third injection step.
   */
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public WiFiNoiseAndSignalStrengthPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<WiFiNoiseAndSignalStrengthPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new WiFiNoiseAndSignalStrengthPreferenceActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  /**
   * Runs the three steps in a fixed order with no rollback; a provider that throws leaves the
   * fields after it unset.
   */
  @Override
  public void injectMembers(WiFiNoiseAndSignalStrengthPreferenceActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    // The device setting module is set last, after the user manager and media module are already
    // in place.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
