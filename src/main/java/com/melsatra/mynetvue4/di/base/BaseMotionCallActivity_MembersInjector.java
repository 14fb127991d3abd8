/*
 * Dagger members injector for BaseMotionCallActivity. It holds eight providers and, when
 * injecting, fills the fields of each class in the hierarchy from base to subclass: user fields
 * through BaseUserActivity's injector, media and device-manager fields through BaseMediaActivity's
 * injector, the setting module through BaseDeviceSettingActivity's injector, and finally its own
 * MotionCallModule. Each value is fetched from its provider at the moment of injection.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.DeviceSettingModule;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.MotionCallModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Has the same order of providers as the constructor and create; changing that order changes which
 * value goes into which field.
 */
public final class BaseMotionCallActivity_MembersInjector implements MembersInjector<BaseMotionCallActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DeviceNodeManager> nodeManagerProvider;
  private final Provider<NVKeyManager> keyManagerProvider;
  private final Provider<DeviceSettingModule> deviceSettingModuleProvider;
  private final Provider<MotionCallModule> motionCallModuleProvider;

  public BaseMotionCallActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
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

  public static MembersInjector<BaseMotionCallActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceSettingModule> deviceSettingModuleProvider,
      Provider<MotionCallModule> motionCallModuleProvider) {
    // Returns a new injector and keeps the providers in the order given.
    return new BaseMotionCallActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, deviceSettingModuleProvider, motionCallModuleProvider);
  }

  @Override
  public void injectMembers(BaseMotionCallActivity instance) {
    // The fields declared higher in the hierarchy are injected through static helpers on their own
    // classes' injectors.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // These four calls fill the fields that BaseMediaActivity declares, one provider per field.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The setting module comes from its own provider, separate from the component that
    // BaseMotionCallActivity injects itself from.
    BaseDeviceSettingActivity_MembersInjector.injectDeviceSettingModule(instance, deviceSettingModuleProvider.get());
    // The last field filled is the one declared on BaseMotionCallActivity itself.
    injectMotionCallModule(instance, motionCallModuleProvider.get());
  }

  public static void injectMotionCallModule(BaseMotionCallActivity instance,
      MotionCallModule motionCallModule) {
    // Sets the package-private field directly; the injector must stay in the same package as the
    // activity.
    instance.motionCallModule = motionCallModule;
  }
}
