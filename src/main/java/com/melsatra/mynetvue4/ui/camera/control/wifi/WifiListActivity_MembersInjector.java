/*
 * Injects dependencies into a WifiListActivity from six providers. injectMembers first fills the
 * fields the activity inherits, through the BaseUserActivity and BaseMediaActivity injectors, and
 * then its own deviceManager and keyManager fields. Each field takes a separate get() call, so the
 * device and key manager providers are each asked twice. Whether both calls return the same object
 * depends on how those providers are scoped.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiListActivity_MembersInjector implements MembersInjector<WifiListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DeviceNodeManager> nodeManagerProvider;
  private final Provider<NVKeyManager> keyManagerProvider;

  /**
   * Only stores the six providers. No provider is called until injectMembers runs.
   */
  public WifiListActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. Callers that build the
   * injector use this rather than new.
   */
  public static MembersInjector<WifiListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    return new WifiListActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider);
  }

  @Override
  public void injectMembers(WifiListActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // Fetches from deviceManagerProvider and keyManagerProvider a second time, for the fields
    // declared on WifiListActivity itself rather than on its base classes.
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
  }

  /**
   * Writes the field directly, so deviceManager must stay visible to this package.
   */
  public static void injectDeviceManager(WifiListActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectKeyManager(WifiListActivity instance, NVKeyManager keyManager) {
    instance.keyManager = keyManager;
  }
}
