/*
 * Supplies a DeviceNameChangeActivity with four dependencies taken from providers. The user
 * manager, media module and device setting module are set through the injectors of its base
 * activity classes. The data set is written straight to the activity's dataSet field. The two
 * create factories build the same injector, one from dagger.internal providers and one from
 * javax.inject providers wrapped with Providers.asDaggerProvider.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceNameChangeActivity_MembersInjector implements MembersInjector<DeviceNameChangeActivity> {
  /**
   * One provider per injected member; each is asked for a value on every injectMembers call.
   */
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;
  private final Provider<NvDataSet> dataSetProvider;

  public DeviceNameChangeActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<DeviceNameChangeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    return new DeviceNameChangeActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, deviceSettingModuleProvider, dataSetProvider);
  }

  /**
   * Lets callers that hold standard javax.inject providers get the same injector by converting
   * each provider first.
   */
  public static MembersInjector<DeviceNameChangeActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<MediaModule> mediaModuleProvider,
      javax.inject.Provider<DeviceSettingModule> deviceSettingModuleProvider,
      javax.inject.Provider<NvDataSet> dataSetProvider) {
    return new DeviceNameChangeActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(mediaModuleProvider),
        Providers.asDaggerProvider(deviceSettingModuleProvider),
        Providers.asDaggerProvider(dataSetProvider));
  }

  @Override
  public void injectMembers(DeviceNameChangeActivity instance) {
    // Base-class members are injected first, in the order user manager, media module, device
    // setting module, and only then the activity's own field.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());        BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());        BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Static so the assignment can be made without an injector instance. It writes the field
   * directly, so dataSet must stay visible to this package.
   */
  public static void injectDataSet(DeviceNameChangeActivity instance, NvDataSet dataSet) {
    instance.dataSet = dataSet;
  }
}
