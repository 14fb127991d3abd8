/*
 * Implements Dagger's MembersInjector for the chime duration activity. It holds one provider per
 * dependency and, on injectMembers, pulls a value from each provider. It then hands that value to
 * the member injectors of the user, media and device-setting base activities, which set the fields
 * those base classes declare.
 */
package com.melsatra.mynetvue4.ui.camera.preference.chime;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NvUiCameraChimeDurationPreferenceActivity_MembersInjector implements MembersInjector<NvUiCameraChimeDurationPreferenceActivity> {
  /**
   * Each field is a provider rather than a value, so a value is obtained only when injectMembers
   * runs, and every call draws from the provider again.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  public NvUiCameraChimeDurationPreferenceActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory taking the same seven providers in constructor order; swapping two arguments of
   * the same type would compile but inject the wrong objects.
   */
  public static MembersInjector<NvUiCameraChimeDurationPreferenceActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {  
      return new NvUiCameraChimeDurationPreferenceActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(NvUiCameraChimeDurationPreferenceActivity instance) {  
    // Injection runs from the top base class down: user fields first, then media fields, then the
    // device-setting module.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // Only base class fields are injected, because the chime activity itself declares no injected
    // members.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
