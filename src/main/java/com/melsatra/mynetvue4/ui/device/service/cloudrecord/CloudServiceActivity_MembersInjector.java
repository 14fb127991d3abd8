/*
 * Dagger members injector for CloudServiceActivity: it keeps one Provider per injected field
 * across the activity's class hierarchy, and injectMembers takes a value from each provider and
 * assigns it. Base-class fields are set through their own injectors' static methods, in order from
 * BaseUserActivity through BaseMediaActivity to BaseDeviceSettingActivity, and this class's
 * payManager is set last. Whether each get() returns a new or shared instance depends on how that
 * provider is bound.
 */
package com.melsatra.mynetvue4.ui.device.service.cloudrecord;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudServiceActivity_MembersInjector implements MembersInjector<CloudServiceActivity> {
  // Providers are stored unresolved, so no dependency is obtained until injectMembers is called.
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;

  private final Provider<PaymentManager> payManagerProvider;

  // Parameter order matches create, which passes its arguments straight through.
  public CloudServiceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<PaymentManager> payManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceSettingModuleProvider = deviceSettingModuleProvider;
    this.payManagerProvider = payManagerProvider;
  }

  // Static factory used in place of the constructor; one injector can fill any number of activity
  // instances.
  public static MembersInjector<CloudServiceActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<PaymentManager> payManagerProvider) {
    return new CloudServiceActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider, payManagerProvider);
  }

  @Override
  public void injectMembers(CloudServiceActivity instance) {
    // Fields declared on the base classes are filled first, each through that class's own injector
    // method.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // Last of the inherited fields, from the device-setting base class.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // Only field declared on CloudServiceActivity itself; the activity passes it to the presenter
    // in initBinding.
    injectPayManager(instance, payManagerProvider.get());
  }

  // Writes the activity's package-private field directly, which needs this class to share the
  // activity's package.
  public static void injectPayManager(CloudServiceActivity instance, PaymentManager payManager) {
    instance.payManager = payManager;
  }
}
