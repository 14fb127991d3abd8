/*
 * Injects a NvUiCameraChimeDurationPreferenceActivity with the user manager, media module and
 * device setting module via Dagger's MembersInjector interface. The three providers are recorded
 * once. Each injectMembers call asks each provider for a value and forwards it, with the activity,
 * to the matching base-class helper in the order user manager, media module, device setting
 * module.
 */
package com.melsatra.mynetvue4.ui.device.preference.chime;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only three dependencies. Unlike the schedule activities, no RenviZaXModule is provided or
 * injected here.
 */
public final class NvUiCameraChimeDurationPreferenceActivity_MembersInjector implements MembersInjector<NvUiCameraChimeDurationPreferenceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Keeps the providers unchecked and uncalled, so a null provider fails only when injectMembers
   * calls get on it.
   */
  public NvUiCameraChimeDurationPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Returns a fresh injector per call, typed as the interface.
   */
  public static MembersInjector<NvUiCameraChimeDurationPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new NvUiCameraChimeDurationPreferenceActivity_MembersInjector(
        userManagerProvider,
        mediaModuleProvider,
        deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(NvUiCameraChimeDurationPreferenceActivity instance) {
    // Each get runs immediately before its helper, so a throwing provider stops the sequence with
    // earlier dependencies already passed on and later ones not.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
