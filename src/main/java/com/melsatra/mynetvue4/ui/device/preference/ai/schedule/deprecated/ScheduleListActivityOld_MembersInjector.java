/*
 * Wires a ScheduleListActivityOld with the user manager, media module, device setting module and
 * RenviZaX module, using Dagger's MembersInjector interface. The injector holds only the four
 * providers given at construction. Each injectMembers call draws one value from every provider and
 * passes it, with the activity, to the matching base injector's static method, always in that same
 * order.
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

public final class ScheduleListActivityOld_MembersInjector implements MembersInjector<ScheduleListActivityOld> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  /**
   * Only assigns the fields; providers are called during injection, not here.
   */
  public ScheduleListActivityOld_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  /**
   * Each call yields a separate injector over the given providers.
   */
  public static MembersInjector<ScheduleListActivityOld> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new ScheduleListActivityOld_MembersInjector(
        userManagerProvider,
        mediaModuleProvider,
        deviceSettingModuleProvider,
        renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(ScheduleListActivityOld instance) {
    // The activity receives whatever each provider returns at this moment, and a provider that
    // throws aborts the rest, so dependencies later in the sequence are never passed on.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
