/*
 * Sets the dependencies a MotionPhoneRegisterActivity inherits from its base classes, using eight
 * providers. The providers are captured once, either through the constructor or the create factory
 * that wraps it, and are read only in injectMembers. That method takes a value from each provider
 * and hands it to the injector for the base class that owns the field: user fields first, then
 * media, device-setting and motion-call fields. Nothing is injected into fields declared in the
 * activity itself.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phonesettings;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMotionCallActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.MotionCallModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionPhoneRegisterActivity_MembersInjector implements MembersInjector<MotionPhoneRegisterActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<MotionCallModule> motionCallModuleProvider;

  public MotionPhoneRegisterActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.motionCallModuleProvider = motionCallModuleProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers do not
   * depend on this class.
   */
  public static MembersInjector<MotionPhoneRegisterActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    return new MotionPhoneRegisterActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        deviceSettingModuleProvider,
        motionCallModuleProvider);
  }

  /**
   * Each call fetches values from the providers again; whether a provider returns a shared or a
   * new instance depends on how that provider was built.
   */
  @Override
  public void injectMembers(MotionPhoneRegisterActivity instance) {
    // Injection follows the class hierarchy from the top, with user-level managers first and the
    // motion-call module last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The media-level injector also sets the device, node and key managers, not just the media
    // module.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModuleProvider.get());
  }
}
