/*
 * Implements Dagger's MembersInjector for DeviceNameChangeActivity, holding one Provider per
 * dependency. injectMembers fills the seven base class members through the base injectors'
 * helpers. It then assigns the activity's own package-visible dataSet field directly.
 * injectDataSet performs only that last step, for callers that already have an NvDataSet.
 */
package com.melsatra.mynetvue4.ui.camera.preference.generic;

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
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceNameChangeActivity_MembersInjector implements MembersInjector<DeviceNameChangeActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<NvDataSet> dataSetProvider;

  /**
   * Stores the providers only; no provider is called until injectMembers.
   */
  public DeviceNameChangeActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider, Provider<NvDataSet> dataSetProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Static factory that forwards to the constructor with the providers in the same order.
   */
  public static MembersInjector<DeviceNameChangeActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<DeviceManager> deviceManagerProvider, Provider<DeviceNodeManager> nodeManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<DeviceSettingModule> deviceSettingModuleProvider, Provider<NvDataSet> dataSetProvider) {  
      return new DeviceNameChangeActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider, dataSetProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice may give different objects unless the
   * provider is scoped.
   */
  @Override
  public void injectMembers(DeviceNameChangeActivity instance) {  
    // Base class members are set first, from BaseUserActivity down to BaseDeviceSettingActivity,
    // and the subclass field is set last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // Direct assignment works because dataSet has package visibility and this class is in the same
    // package.
    instance.dataSet = dataSetProvider.get();
  }

  /**
   * Sets only dataSet and leaves the base members untouched.
   */
  public static void injectDataSet(DeviceNameChangeActivity instance, NvDataSet dataSet) {  
    instance.dataSet = dataSet;
  }
}
