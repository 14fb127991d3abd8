/*
 * A Dagger members injector for GeneralSettingActivity. It first fills the fields inherited from
 * the user, media and device-setting base classes, then the activity's own two injected fields.
 * The providers are held from construction and read on each injectMembers call. The static helpers
 * set the activity's package-private fields directly, so any component in this package can inject
 * a single field without the whole injector.
 */
package com.melsatra.mynetvue4.ui.camera.settings.general;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceBindingModule;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This injector has the same seven base providers as the SettingsActivity injector, plus one for
 * the activity's own DeviceBindingModule field.
 */
public final class GeneralSettingActivity_MembersInjector
    implements MembersInjector<GeneralSettingActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  /**
   * The only provider that exists just for this subclass. The activity's own DeviceManager field
   * reuses deviceManagerProvider.
   */
  private final Provider<DeviceBindingModule> deviceBindingModuleProvider;

  public GeneralSettingActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.deviceBindingModuleProvider = deviceBindingModuleProvider;
  }

  /**
   * A static factory that does the same as the constructor, with its arguments in the same order.
   */
  public static MembersInjector<GeneralSettingActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<DeviceBindingModule> deviceBindingModuleProvider) {
    return new GeneralSettingActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        deviceSettingModuleProvider,
        deviceBindingModuleProvider);
  }

  /**
   * Base-class fields are set first, then this activity's fields. By the time newPresenter reads
   * deviceBindingModule and deviceManager, both are in place.
   */
  @Override
  public void injectMembers(GeneralSettingActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    injectDeviceBindingModule(instance, deviceBindingModuleProvider.get());
    // deviceManagerProvider.get() is called here a second time, after the base-class field was set
    // from it. Whether both fields hold the same object depends on how that provider is scoped.
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * Static and package-visible so it can assign the package-private deviceBindingModule field of
   * an instance in the same package.
   */
  public static void injectDeviceBindingModule(GeneralSettingActivity instance,
      DeviceBindingModule deviceBindingModule) {
    instance.deviceBindingModule = deviceBindingModule;
  }

  /**
   * Sets the DeviceManager field declared on GeneralSettingActivity itself, not the base-class
   * field that injectMembers sets first.
   */
  public static void injectDeviceManager(GeneralSettingActivity instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
