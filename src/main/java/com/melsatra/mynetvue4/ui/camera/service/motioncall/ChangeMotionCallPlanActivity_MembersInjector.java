/*
 * Dagger MembersInjector that fills a ChangeMotionCallPlanActivity with its dependencies. It holds
 * one javax.inject Provider per dependency. In injectMembers it takes a value from each provider
 * and passes it to the member injectors of the base classes, in order BaseUserActivity,
 * BaseMediaActivity, BaseDeviceSettingActivity, then BaseMotionCallActivity, so every injected
 * field lives in an ancestor class. create is a static factory taking the same parameters as the
 * constructor.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall;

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

public final class ChangeMotionCallPlanActivity_MembersInjector implements MembersInjector<ChangeMotionCallPlanActivity> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks them again;
   * whether that returns a new or a shared instance depends on how each binding is scoped.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DeviceNodeManager> nodeManagerProvider;
  private final Provider<NVKeyManager> keyManagerProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;
  private final Provider<MotionCallModule> motionCallModuleProvider;

  public ChangeMotionCallPlanActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    // Only stores the providers; no dependency is resolved until injectMembers runs.
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.motionCallModuleProvider = motionCallModuleProvider;
  }

  public static MembersInjector<ChangeMotionCallPlanActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    // Same as calling the constructor with the same eight providers in the same order.
    return new ChangeMotionCallPlanActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        deviceSettingModuleProvider,
        motionCallModuleProvider);
  }

  @Override
  public void injectMembers(ChangeMotionCallPlanActivity instance) {
    // Each value is fetched from its provider at the moment it is assigned, so a provider that
    // throws stops injection here, and the fields after it stay unset. The user manager and
    // account manager go to the BaseUserActivity members first.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The media module, device manager, node manager and key manager all go to the
    // BaseMediaActivity members.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The device-setting module and then the motion-call module fill the remaining two base
    // classes.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(
        instance, motionCallModuleProvider.get());
  }
}
