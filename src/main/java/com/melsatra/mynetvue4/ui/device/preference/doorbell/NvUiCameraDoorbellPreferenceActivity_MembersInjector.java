/*
 * Fills the dependency fields of a NvUiCameraDoorbellPreferenceActivity through Dagger's
 * MembersInjector contract. Three providers are held from construction and are only asked for
 * values inside injectMembers, where each value is handed to a static helper of one of three base
 * activity injectors.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NvUiCameraDoorbellPreferenceActivity_MembersInjector implements MembersInjector<NvUiCameraDoorbellPreferenceActivity> {
  /**
   * Providers are stored as given; keeping them instead of resolved values means each
   * injectMembers call fetches its dependencies at that moment.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public NvUiCameraDoorbellPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory that does nothing beyond the public constructor, returning the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<NvUiCameraDoorbellPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new NvUiCameraDoorbellPreferenceActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(NvUiCameraDoorbellPreferenceActivity instance) {
    // Steps run user manager, then media module, then device setting module; if any get() throws,
    // the earlier fields stay set and the later ones are left untouched.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
