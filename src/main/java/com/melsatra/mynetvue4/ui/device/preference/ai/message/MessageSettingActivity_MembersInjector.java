/*
 * Injects MessageSettingActivity from four providers held for the injector's life. Every
 * injectMembers call takes one value from each provider and forwards it to the static inject
 * method on the user, media, device-setting or RenviZaX base-activity injector, always in that
 * order. The constructor and create share one parameter order, and each parameter's distinct
 * Provider type keeps a misordered call from compiling. Adding or removing a base member means
 * changing the fields, both signatures and the injection sequence together.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.message;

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
 * Sets the four inherited members: user manager, media module, device-setting module and RenviZaX
 * module. This matches the express-instruction screens rather than the character screen. No field
 * declared on MessageSettingActivity itself is injected.
 */
public final class MessageSettingActivity_MembersInjector implements MembersInjector<MessageSettingActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Holds the provider for the RenviZaX base member. Its value reaches only the last step of
   * injectMembers.
   */
  private final Provider<RenviZaXModule> renviZaXModuleProvider;

  public MessageSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    // Stored without a null check; a null provider fails with a NullPointerException only at its
    // get() in injectMembers.
    this.renviZaXModuleProvider = renviZaXModuleProvider;
  }

  public static MembersInjector<MessageSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<RenviZaXModule> renviZaXModuleProvider) {
    // Static factory that passes the four providers straight to the constructor.
    return new MessageSettingActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, renviZaXModuleProvider);
  }

  @Override
  public void injectMembers(MessageSettingActivity instance) {
    // Providers are asked anew on every injection. An exception from any get() ends the sequence,
    // and members assigned by earlier lines stay set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // Without this call, the RenviZaX module field stays at its pre-injection value.
    BaseRenviZaXActivity_MembersInjector.injectRenviZaXModule(instance, renviZaXModuleProvider.get());
  }
}
