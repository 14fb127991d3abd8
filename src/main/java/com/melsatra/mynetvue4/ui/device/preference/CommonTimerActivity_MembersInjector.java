/*
 * Injects a CommonTimerActivity, for any preference type P, with a user manager, a media module
 * and a device-setting module. Providers captured at construction are queried on every
 * injectMembers call. The results go, in that order, to static helpers of the user, media and
 * device-setting base-class injectors, which set the fields those base classes declare.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonTimerActivity_MembersInjector<P extends INvPreference> implements MembersInjector<CommonTimerActivity<P>> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public CommonTimerActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static <P extends INvPreference> MembersInjector<CommonTimerActivity<P>> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    // Only forwards the providers; nothing is resolved until injection.
    return new CommonTimerActivity_MembersInjector<P>(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(CommonTimerActivity<P> instance) {
    // Because get() runs here, a null provider surfaces as a NullPointerException at injection
    // time, and unscoped bindings may supply a new instance on each call.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
