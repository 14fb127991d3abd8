/*
 * Supplies NvGetExpressInstructionActivity with four inherited members. Each injectMembers call
 * pulls one value from each stored provider and forwards it to the static inject method on the
 * user, media, device-setting or RenviZaX base-activity injector. Both the constructor and create
 * take the providers in that order. Each parameter has a distinct Provider type, so a misordered
 * call does not compile. The injector holds no other state, so one instance can be reused across
 * activities.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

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

/**
 * Injects the same user, media and device-setting members as the plain setting screens, plus the
 * RenviZaX module from its RenviZaX base activity. Dropping a provider here leaves that inherited
 * field unset.
 */
public final class NvGetExpressInstructionActivity_MembersInjector implements MembersInjector<NvGetExpressInstructionActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Fourth provider, absent from the three-provider injectors for the RenvizaX and character
   * setting screens. Its value goes only to the RenviZaX base injector.
   */
  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public NvGetExpressInstructionActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    // Stored without a null check; a null provider here fails only at the last step of
    // injectMembers, after the other three members are already set.
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  public static MembersInjector<NvGetExpressInstructionActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    // Static factory that forwards all four providers to the constructor unchanged.
    return new NvGetExpressInstructionActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(NvGetExpressInstructionActivity instance) {
    // The four steps run top to bottom. If any get() throws, the earlier members stay assigned and
    // the later ones are never reached, leaving the activity partly injected.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // Without this call, the RenviZaX module field keeps whatever value it held before injection.
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
