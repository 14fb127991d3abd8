/*
 * Fills the injected fields of a MotionPhoneSwitchActivity from eight providers, one per
 * dependency. Each field belongs to one of the activity's base classes. injectMembers sets them
 * through those classes' static inject helpers, going from the user level through media and device
 * settings down to motion call. The providers are stored at construction and are only queried when
 * injectMembers runs. Every provider's get() is called once per injection.
 */
package com.melsatra.mynetvue4.ui.camera.service.motioncall.phoneswitch;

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

public final class MotionPhoneSwitchActivity_MembersInjector
        implements MembersInjector<MotionPhoneSwitchActivity> {
  /**
   * Supplies the user-level field, applied through the BaseUserActivity helper together with the
   * account manager.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * This provider and the device, node and key manager providers below feed the BaseMediaActivity
   * helpers; the device manager is what the activity later passes to its presenter.
   */
  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  /**
   * Applied through the BaseDeviceSettingActivity helper.
   */
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Applied last, through the BaseMotionCallActivity helper.
   */
  private final Provider<MotionCallModule> motionCallModuleProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers is called.
   */
  public MotionPhoneSwitchActivity_MembersInjector(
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
   * Static factory that just forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<MotionPhoneSwitchActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    return new MotionPhoneSwitchActivity_MembersInjector(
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
   * Fields are set one after another in the order below. If a provider's get() throws, the fields
   * set before it stay set and the rest stay unset, so the activity would be left partly injected.
   */
  @Override
  public void injectMembers(MotionPhoneSwitchActivity instance) {
    // The user-level fields come first, from the outermost base class.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(
        instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
    // The motion call module comes last, from the base class nearest the activity.
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(
        instance, motionCallModuleProvider.get());
  }
}
