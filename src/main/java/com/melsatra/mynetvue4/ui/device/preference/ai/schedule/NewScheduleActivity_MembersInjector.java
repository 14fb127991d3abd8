/*
 * Fills an existing NewScheduleActivity with four dependencies through Dagger's MembersInjector
 * contract. The providers are captured once when the injector is built. Each injectMembers call
 * then asks every provider for a value and hands it, with the activity, to the static helper of
 * the matching base-class injector. The order is fixed: user manager, media module, device setting
 * module, RenviZaX module.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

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

public final class NewScheduleActivity_MembersInjector implements MembersInjector<NewScheduleActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  /**
   * Stores the providers as given, without a null check, so a null provider surfaces only later,
   * as a NullPointerException when injectMembers calls get on it.
   */
  public NewScheduleActivity_MembersInjector(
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
   * Returns a new injector on each call; nothing is cached.
   */
  public static MembersInjector<NewScheduleActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    return new NewScheduleActivity_MembersInjector(
        userManagerProvider,
        mediaModuleProvider,
        deviceSettingModuleProvider,
        renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(NewScheduleActivity instance) {
    // Each get runs just before its own helper call, so if a provider throws, the values handed
    // over earlier stay on the instance and the later ones are skipped.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
