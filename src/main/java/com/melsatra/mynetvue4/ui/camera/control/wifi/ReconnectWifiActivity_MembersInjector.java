/*
 * Dagger members injector for ReconnectWifiActivity. The constructor, or create, stores one
 * Provider per dependency. injectMembers fills the fields declared by BaseUserActivity and
 * BaseMediaActivity, then the activity's own deviceConfigManager. A single DeviceManager provider
 * serves both the base class's device manager and that own field.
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

public final class ReconnectWifiActivity_MembersInjector
    implements MembersInjector<ReconnectWifiActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  /**
   * One provider serves two fields. get() is called once for each, so whether both fields hold the
   * same instance depends on the provider's scope.
   */
  private final Provider<DeviceManager> deviceConfigManagerAndDeviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  public ReconnectWifiActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceConfigManagerAndDeviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceConfigManagerAndDeviceManagerProvider =
        deviceConfigManagerAndDeviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  /**
   * Static factory that is the same as calling the constructor with the six providers in order.
   */
  public static MembersInjector<ReconnectWifiActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceConfigManagerAndDeviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    return new ReconnectWifiActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceConfigManagerAndDeviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider);
  }

  @Override
  public void injectMembers(ReconnectWifiActivity instance) {
    // Superclass fields are filled first, and the activity's own field last.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector
        .injectDeviceManager(instance, deviceConfigManagerAndDeviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // Second get() on the shared DeviceManager provider, this time for the field declared in
    // ReconnectWifiActivity itself.
    injectDeviceConfigManager(instance, deviceConfigManagerAndDeviceManagerProvider.get());
  }

  /**
   * deviceConfigManager has package access, so only code in the activity's package can assign it
   * directly as this does.
   */
  public static void injectDeviceConfigManager(
      ReconnectWifiActivity instance, DeviceManager deviceConfigManager) {
    instance.deviceConfigManager = deviceConfigManager;
  }
}
