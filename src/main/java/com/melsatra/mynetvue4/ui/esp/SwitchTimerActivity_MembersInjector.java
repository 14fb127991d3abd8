/*
 * Injects the three dependencies a SwitchTimerActivity inherits: a user manager, a media module
 * and a device setting module. The three providers are kept from construction or from create. Each
 * injectMembers call fetches one value per provider and passes it to the static setter of the
 * base-class injector that owns the field, working from the user layer through the media layer to
 * the device-setting layer.
 */
package com.melsatra.mynetvue4.ui.esp;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchTimerActivity_MembersInjector implements MembersInjector<SwitchTimerActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public SwitchTimerActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  public static MembersInjector<SwitchTimerActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {  
      return new SwitchTimerActivity_MembersInjector(userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(SwitchTimerActivity instance) {  
    // These three calls fill the fields from the most general base down to the device-setting
    // base, in that order. Each one asks its provider afresh.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    // Only this activity and its edit counterpart here receive the device setting module, so those
    // two must sit under that base class.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }

}
