/*
 * Fills the user manager, media module and device setting module fields of a
 * DeviceTimePreferenceActivity instance that already exists. Construction only keeps the three
 * providers. Each injectMembers call asks every provider once and gives the result to the injector
 * of the base class that declares the field. Calling injectMembers again on the same activity asks
 * the providers again and overwrites the earlier values.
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

public final class DeviceTimePreferenceActivity_MembersInjector implements MembersInjector<DeviceTimePreferenceActivity> {
  /**
   * Each provider field is final and assigned once in the constructor, so one injector always
   * draws from the same three sources.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public DeviceTimePreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Same effect as calling the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<DeviceTimePreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new DeviceTimePreferenceActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(DeviceTimePreferenceActivity instance) {
    // The steps run one after another; a provider that throws leaves the later fields untouched.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
