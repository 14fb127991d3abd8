/*
 * Fills the injected fields of NvUiCameraLightTimerPirActivity through Dagger's MembersInjector
 * interface. It stores seven Providers, one for each dependency the base activities declare. Each
 * injectMembers call pulls a fresh value from every provider and passes it to the matching
 * base-class static injector. The user-level managers go first, then the media module with the
 * device, node and key managers, and finally the device-setting module. Nothing is kept between
 * calls.
 */
package com.melsatra.mynetvue4.ui.camera.preference.light;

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

public final class NvUiCameraLightTimerPirActivity_MembersInjector implements MembersInjector<NvUiCameraLightTimerPirActivity> {
  /**
   * Providers are kept instead of values, so each dependency is fetched only when injectMembers
   * runs.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Only stores the providers, in parameter order; no value is requested here.
   */
  public NvUiCameraLightTimerPirActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor.
   */
  public static MembersInjector<NvUiCameraLightTimerPirActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider) {  
      return new NvUiCameraLightTimerPirActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider);
  }

  @Override
  public void injectMembers(NvUiCameraLightTimerPirActivity instance) {
    // User base activity fields: the user component manager and the account manager.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // Fields of the media base activity, covering the media module, the device and node managers
    // and the key manager.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The device-setting module goes last, into the device-setting base activity's field.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
  }
}
