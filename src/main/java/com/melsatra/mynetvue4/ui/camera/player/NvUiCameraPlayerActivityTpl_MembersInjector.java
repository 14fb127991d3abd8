/*
 * A Dagger members injector for the camera player activity. It keeps one Provider for each
 * dependency, and injectMembers calls get on every provider each time and passes the results to
 * the base-class injectors. Two values go to the user-activity injector (user and account
 * managers), and four go to the media-activity injector (media module, device manager, node
 * manager and key manager). The static create method builds the same injector as the constructor.
 */
package com.melsatra.mynetvue4.ui.camera.player;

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

public final class NvUiCameraPlayerActivityTpl_MembersInjector implements MembersInjector<NvUiCameraPlayerActivityTpl> {
  /**
   * Each field is stored only once in the constructor and is read only in injectMembers.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  public NvUiCameraPlayerActivityTpl_MembersInjector(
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
   * Static factory that builds the same injector as the constructor, with the providers in the
   * same order.
   */
  public static MembersInjector<NvUiCameraPlayerActivityTpl> create(
      Provider<UserComponentManager> userManagerProvider, 
      Provider<AccountManager> accountManagerProvider, 
      Provider<MediaModule> mediaModuleProvider, 
      Provider<DeviceManager> deviceManagerProvider, 
      Provider<DeviceNodeManager> nodeManagerProvider, 
      Provider<NVKeyManager> keyManagerProvider) {  
    return new NvUiCameraPlayerActivityTpl_MembersInjector(
      userManagerProvider, 
      accountManagerProvider, 
      mediaModuleProvider, 
      deviceManagerProvider, 
      nodeManagerProvider, 
      keyManagerProvider);
  }

  @Override
  public void injectMembers(NvUiCameraPlayerActivityTpl instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
  }
}
