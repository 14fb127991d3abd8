/*
 * Sets the dependency fields of an already created TFCardPreferenceActivity, which is not built
 * through a constructor that could receive them. The three providers are stored when the injector
 * is made, through the constructor or create. They are asked for values only inside injectMembers,
 * so each injection takes whatever the providers supply at that moment. injectMembers passes each
 * value to the injector of the base class that owns that field, in this order: user manager, media
 * module, device setting module.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TFCardPreferenceActivity_MembersInjector implements MembersInjector<TFCardPreferenceActivity> {
  /**
   * Read only through get() in injectMembers, once per injection, never at construction.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public TFCardPreferenceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<TFCardPreferenceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new TFCardPreferenceActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(TFCardPreferenceActivity instance) {
    // The instance is changed in place and nothing is returned; if a provider throws, the fields
    // after it stay unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
  }
}
