/*
 * Supplies a CommonTimePeriodActivity, for any preference type P, with a user manager, a media
 * module and a device-setting module. The three providers are stored at construction. On each
 * injectMembers call they are read and their values handed, user first and device setting last, to
 * static helpers on the corresponding base-class injectors.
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

public final class CommonTimePeriodActivity_MembersInjector<P extends INvPreference> implements MembersInjector<CommonTimePeriodActivity<P>> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public CommonTimePeriodActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static <P extends INvPreference> MembersInjector<CommonTimePeriodActivity<P>> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider) {
    // Forwards the providers unchanged; P is inferred from where the result is assigned.
    return new CommonTimePeriodActivity_MembersInjector<P>(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(CommonTimePeriodActivity<P> instance) {
    // Values are obtained per injection, so their sharing follows the binding scope. A null
    // provider passed earlier fails here with a NullPointerException.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
