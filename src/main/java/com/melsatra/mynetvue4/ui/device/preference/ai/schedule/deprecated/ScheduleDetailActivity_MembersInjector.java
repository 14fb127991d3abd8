/*
 * Injects four dependencies into a ScheduleDetailActivity after it is constructed, following
 * Dagger's MembersInjector contract. The constructor, or the equivalent static create, only
 * records the four providers, and nothing is fetched until injectMembers. That method calls get
 * once on each provider and forwards each result to the base-class helper for that dependency, in
 * the order user manager, media module, device setting module, RenviZaX module.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.RenviZaXModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
  /**
   * The four providers are final and never replaced, so the injector's wiring is fixed for its
   * lifetime.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public ScheduleDetailActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  public static MembersInjector<ScheduleDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new ScheduleDetailActivity_MembersInjector(
        userManagerProvider,
        mediaModuleProvider,
        deviceSettingModuleProvider,
        renviZaXModuleProvider);
  }

  /**
   * Calling this twice on one activity fetches all four values again and passes them to the
   * helpers again, since nothing records a previous injection.
   */
  @Override
  public void injectMembers(ScheduleDetailActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    // A failure in the device-setting provider stops the method here, leaving the user manager and
    // media module already handed over and the RenviZaX module not.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
