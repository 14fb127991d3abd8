/*
 * Injects the base-class fields of a MotionPhoneTimeActivity from eight providers. The constructor
 * and create only store the providers. injectMembers then calls get() on each provider once and
 * hands the result to the static helper of the base class that owns the field, in a fixed order
 * from the user level through media and device settings to motion call.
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

public final class MotionPhoneTimeActivity_MembersInjector
        implements MembersInjector<MotionPhoneTimeActivity> {
  /**
   * This provider and the account manager provider serve the BaseUserActivity helpers.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * This provider and the device, node and key manager providers serve the BaseMediaActivity
   * helpers; the device manager ends up in the time screen's presenter.
   */
  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  /**
   * Serves the BaseDeviceSettingActivity helper.
   */
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * Serves the BaseMotionCallActivity helper, which runs last.
   */
  private final Provider<MotionCallModule> motionCallModuleProvider;

  /**
   * Nothing is resolved here; the providers are only read inside injectMembers.
   */
  public MotionPhoneTimeActivity_MembersInjector(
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
   * Static factory that passes its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<MotionPhoneTimeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    return new MotionPhoneTimeActivity_MembersInjector(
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
   * Fields are assigned in the order below. A provider whose get() throws stops the method there,
   * leaving the earlier fields set and the later ones unset.
   */
  @Override
  public void injectMembers(MotionPhoneTimeActivity instance) {
    // The outermost base class's fields go first.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(
        instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(
        instance, deviceSettingModuleProvider.get());
    // The motion call module, which belongs to the base class nearest the activity, goes last.
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(
        instance, motionCallModuleProvider.get());
  }
}
