/*
 * Fills the dependencies of a MotionCallSettingActivity under Dagger's MembersInjector contract.
 * It keeps one Provider per injected field. injectMembers asks each provider for an instance and
 * writes it into the activity: first through the static helpers of the base activities' injectors
 * for inherited fields, then through injectDataSet for the field the activity declares itself. The
 * constructor and create take the same nine providers in the same order.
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
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionCallSettingActivity_MembersInjector implements MembersInjector<MotionCallSettingActivity> {
  /**
   * The first eight providers feed fields declared on the base activities; only dataSetProvider
   * feeds a field of MotionCallSettingActivity.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<MotionCallModule> motionCallModuleProvider;

  private final Provider<NvDataSet> dataSetProvider;

  /**
   * Each provider has its own type, so passing arguments in the wrong order fails to compile
   * rather than injecting the wrong object.
   */
  public MotionCallSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.motionCallModuleProvider = motionCallModuleProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Static factory with the constructor's exact parameters; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MotionCallSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    return new MotionCallSettingActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        deviceSettingModuleProvider,
        motionCallModuleProvider,
        dataSetProvider);
  }

  @Override
  public void injectMembers(MotionCallSettingActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModuleProvider.get());
    // The activity's own field is written last, after every inherited field is in place.
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns the field directly, which needs dataSet in the activity to be non-private; this class
   * shares the activity's package for that reason.
   */
  public static void injectDataSet(MotionCallSettingActivity instance, NvDataSet dataSet) {
    instance.dataSet = dataSet;
  }
}
