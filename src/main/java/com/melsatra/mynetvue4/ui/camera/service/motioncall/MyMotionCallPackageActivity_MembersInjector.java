/*
 * Fills the dependencies of a MyMotionCallPackageActivity under Dagger's MembersInjector contract.
 * One Provider is held for every injected field. injectMembers pulls an instance from each
 * provider and writes it into the activity, using the base activities' static injector helpers for
 * inherited fields and injectDataSet for the field the activity declares. The constructor and
 * create accept the same nine providers in the same order.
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

public final class MyMotionCallPackageActivity_MembersInjector implements MembersInjector<MyMotionCallPackageActivity> {
  /**
   * Of the nine providers, only dataSetProvider targets a field of MyMotionCallPackageActivity;
   * the other eight target fields inherited from the base activities.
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
   * All nine provider types differ, so a misordered argument is a compile error rather than a
   * silently wrong injection.
   */
  public MyMotionCallPackageActivity_MembersInjector(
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
   * Static factory with the constructor's exact parameters, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<MyMotionCallPackageActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    return new MyMotionCallPackageActivity_MembersInjector(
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
  public void injectMembers(MyMotionCallPackageActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    BaseMotionCallActivity_MembersInjector.injectMotionCallModule(instance, motionCallModuleProvider.get());
    // The activity's own field comes last, after every inherited field is set.
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Writes the field directly, which needs dataSet in the activity to be non-private; this class
   * lives in the activity's package for that reason.
   */
  public static void injectDataSet(MyMotionCallPackageActivity instance, NvDataSet dataSet) {
    instance.dataSet = dataSet;
  }
}
