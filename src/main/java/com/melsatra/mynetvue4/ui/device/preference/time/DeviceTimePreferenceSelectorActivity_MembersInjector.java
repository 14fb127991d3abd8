/*
 * Completes a DeviceTimePreferenceSelectorActivity after it has been created by handing it the
 * user manager, media module and device setting module. The providers are kept unresolved until
 * injectMembers runs. Each value is then requested once and routed to the injector of the base
 * activity class that owns the matching field. The work happens in three steps with no return
 * value: user field first, then media, then device setting.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTimePreferenceSelectorActivity_MembersInjector implements MembersInjector<DeviceTimePreferenceSelectorActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only stores the providers and requests nothing from them, so creating the injector does not
   * need the dependencies to be ready yet.
   */
  public DeviceTimePreferenceSelectorActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<DeviceTimePreferenceSelectorActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new DeviceTimePreferenceSelectorActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(DeviceTimePreferenceSelectorActivity instance) {
    // One get() per provider per call; a failure partway leaves earlier fields set and later ones
    // unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
