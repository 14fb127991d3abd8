/*
 * Builds a MembersInjector for RenvizaXSettingActivity from three providers. On each injectMembers
 * call it reads one value from each provider and passes it to the static inject method of the
 * matching base-activity injector. The providers are captured once and reused for every instance
 * injected, and the steps always run in the order user manager, media module, device-setting
 * module.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills only the members RenvizaXSettingActivity inherits from its user, media and device-setting
 * base activities. It sets no field declared on this activity itself.
 */
public final class RenvizaXSettingActivity_MembersInjector implements MembersInjector<RenvizaXSettingActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public RenvizaXSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    // Providers are kept as given with no null check, so a null one fails with a
    // NullPointerException only when injectMembers calls get() on it.
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<RenvizaXSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    // Static factory that only forwards the three providers, in constructor order, to a new
    // injector.
    return new RenvizaXSettingActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(RenvizaXSettingActivity instance) {
    // get() runs anew for every injection, so each activity receives whatever the provider yields
    // at that moment. If one call throws, the members set before it stay set and the later ones
    // are skipped.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
