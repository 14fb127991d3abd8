/*
 * Injects NvSetExpressInstructionActivity by drawing one value from each of four providers and
 * handing each to a base-activity injector's static method. The user manager is handled first,
 * then the media module and the device-setting module, and the RenviZaX module last. Providers
 * arrive through the constructor or the create factory in that order and stay fixed for the
 * injector's life. Nothing else is stored, so repeated injectMembers calls on different activities
 * are independent apart from what the providers themselves return.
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
 * Mirrors the get-instruction injector. It sets the four inherited members: user manager, media
 * module, device-setting module and RenviZaX module. No field declared on this activity itself is
 * touched.
 */
public final class NvSetExpressInstructionActivity_MembersInjector implements MembersInjector<NvSetExpressInstructionActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only providers typed for RenviZaXModule fit here. Its value is passed to the RenviZaX base
   * injector and to no other step.
   */
  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public NvSetExpressInstructionActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    // Assigned as passed with no null check; a null value surfaces as a NullPointerException at
    // the matching get() in injectMembers.
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  public static MembersInjector<NvSetExpressInstructionActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    // create adds nothing beyond the constructor; both need the same four providers.
    return new NvSetExpressInstructionActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(NvSetExpressInstructionActivity instance) {
    // get() is invoked once per step on every call, so each activity gets whatever the provider
    // returns then. A throwing provider stops the sequence and leaves the earlier members set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // RenviZaX module is set last. If this line is removed, the field keeps its pre-injection
    // value.
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
