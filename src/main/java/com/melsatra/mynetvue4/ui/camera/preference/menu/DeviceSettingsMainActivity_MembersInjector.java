/*
 * Fills the dependency fields of DeviceSettingsMainActivity for Dagger, with one javax.inject
 * Provider per dependency. injectMembers calls each provider's get() and assigns the results in
 * class order: the base user activity fields first, then the base media activity fields, then the
 * base device-setting field, and finally the four fields declared on the activity itself.
 * Base-class assignments go through the static helpers of those classes' injectors, and the
 * activity's own fields go through the static helpers here. The account manager provider is read
 * twice, once for the base user activity's field and once for the activity's own field, so both
 * fields come from the same provider.
 */
package com.melsatra.mynetvue4.ui.camera.preference.menu;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceSettingsMainActivity_MembersInjector implements MembersInjector<DeviceSettingsMainActivity> {
  /**
   * Each provider is queried on every injectMembers call; whether repeated get() calls return the
   * same instance depends on how the binding is scoped.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  private final Provider<NvDataSet> dataSetProvider;

  /**
   * Stores the ten providers in the order they are later read; the account manager provider is one
   * argument but serves two fields.
   */
  public DeviceSettingsMainActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<NVUserCredential> userCredentialProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.userCredentialProvider = userCredentialProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
    this.dataSetProvider = dataSetProvider;
  }

  /**
   * Static factory that forwards its providers unchanged to the constructor, in the same parameter
   * order.
   */
  public static MembersInjector<DeviceSettingsMainActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<NVUserCredential> userCredentialProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider,
      Provider<NvDataSet> dataSetProvider) {
    return new DeviceSettingsMainActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider, userCredentialProvider, deviceBindingModuleProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(DeviceSettingsMainActivity instance) {
    // Superclass fields are set before the subclass's own fields, base user activity first.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The device-setting module belongs to BaseDeviceSettingActivity, the activity's direct
    // superclass.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // From here on the activity's own package-private fields are assigned through the static
    // helpers below.
    injectUserCredential(instance, userCredentialProvider.get());
    // Calls get() on the account manager provider a second time to fill the activity's own
    // accountManager field, separate from the base one set above.
    injectAccountManager(instance, accountManagerProvider.get());
    injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Each static helper assigns a single field, so a caller can inject one dependency without going
   * through the provider-based injectMembers.
   */
  public static void injectUserCredential(DeviceSettingsMainActivity instance,
      NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }

  public static void injectAccountManager(DeviceSettingsMainActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectDeviceBindingModule(DeviceSettingsMainActivity instance,
      DeviceBindingModule deviceBindingModule) {
    instance.deviceBindingModule = deviceBindingModule;
  }

  public static void injectDataSet(DeviceSettingsMainActivity instance, NvDataSet dataSet) {
    instance.dataSet = dataSet;
  }
}
