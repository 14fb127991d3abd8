/*
 * Fills the three injected fields of a BaseDeviceSettingActivity from providers. The user manager
 * and media module are set through the static injectors of the base activities that declare them,
 * and the device setting module is set here. Each injectMembers call asks every provider for a
 * value once, in that order.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseDeviceSettingActivity (userManager, mediaModule, deviceSettingModule), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseDeviceSettingActivity_MembersInjector implements MembersInjector<BaseDeviceSettingActivity> {
  /**
   * One provider per injected field, kept for the life of this injector and read on every
   * injectMembers call.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public BaseDeviceSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Factory with the same parameters as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<BaseDeviceSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    return new BaseDeviceSettingActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(BaseDeviceSettingActivity instance) {
    // Fields declared by base classes are set first, through their own static injectors, and this
    // class's own field last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }

  /**
   * Static, so injectors for subclasses can set this field without an instance of this injector.
   * It writes the field directly, so the field must stay visible within this package.
   */
  public static void injectDeviceSettingModule(BaseDeviceSettingActivity instance, DeviceSettingModule deviceSettingModule) {
    instance.deviceSettingModule = deviceSettingModule;
  }
}
