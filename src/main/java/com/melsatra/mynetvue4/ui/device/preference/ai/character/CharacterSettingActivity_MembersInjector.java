/*
 * Builds a MembersInjector for CharacterSettingActivity that holds three providers. On each
 * injectMembers call it takes one value from each provider and passes it to the static inject
 * method of the user, media or device-setting base-activity injector, in that fixed order. create
 * is a plain static wrapper over the constructor, and the providers stay unchanged after
 * construction.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the members CharacterSettingActivity inherits from its user, media and
 * device-setting base activities. It has no RenviZaX module, unlike the express-instruction
 * screens.
 */
public final class CharacterSettingActivity_MembersInjector implements MembersInjector<CharacterSettingActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public CharacterSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    // The constructor does no null check; a null provider here fails only when injectMembers
    // reaches its get() call.
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<CharacterSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    // Returns a new injector each time; the providers passed in are shared by every activity it
    // injects.
    return new CharacterSettingActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(CharacterSettingActivity instance) {
    // Each get() runs per injection. If one throws, the members set by earlier lines remain and
    // the rest are skipped.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
