/*
 * Dagger MembersInjector that fills the injected fields of MotionCallPurchaseHistoryActivity.
 * Every field it sets is reached through a base-class injector helper, not through the activity
 * itself. It keeps one Provider per dependency, eight in all. Each injectMembers call asks every
 * provider for a value and passes it to the matching helper. Whether a provider returns a shared
 * or a new instance depends on how the component binds it, not on this class.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.purchasehistory;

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

public final class MotionCallPurchaseHistoryActivity_MembersInjector implements MembersInjector<MotionCallPurchaseHistoryActivity> {
  /**
   * Providers are stored rather than instances, so values are fetched again on each injection.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<MotionCallModule> motionCallModuleProvider;

  /**
   * Parameter order here must match create, which forwards its arguments in the same positions.
   */
  public MotionCallPurchaseHistoryActivity_MembersInjector(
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
   * Static factory that only forwards the eight providers to the constructor, unchanged.
   */
  public static MembersInjector<MotionCallPurchaseHistoryActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    return new MotionCallPurchaseHistoryActivity_MembersInjector(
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
  public void injectMembers(MotionCallPurchaseHistoryActivity instance) {
    // User-level fields come first: the user component manager and the account manager.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The media base gets four values: the media module plus the device, node and key managers.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The device-setting module, for the next base level.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
    // The motion-call module is set last; each helper sets one field from one provider.
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(
        instance, motionCallModuleProvider.get());
  }
}
