package com.melsatra.mynetvue4.di.base;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseMediaActivity (userManager, mediaModule), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseMediaActivity_MembersInjector implements MembersInjector<BaseMediaActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public BaseMediaActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<BaseMediaActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new BaseMediaActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(BaseMediaActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    injectMediaModule(instance, mediaModuleProvider.get());
  }

  public static void injectMediaModule(BaseMediaActivity instance, MediaModule mediaModule) {
    instance.mediaModule = mediaModule;
  }

  /**
   * BaseMediaActivity now reads its DeviceManager from NvManagers each time, so there is no field left
   * to fill. Injectors generated against the older field still call this.
   */
  public static void injectDeviceManager(BaseMediaActivity instance, DeviceManager deviceManager) {
  }

  /**
   * BaseMediaActivity now reads its DeviceNodeManager from NvManagers each time, so there is no field left
   * to fill. Injectors generated against the older field still call this.
   */
  public static void injectNodeManager(BaseMediaActivity instance, DeviceNodeManager nodeManager) {
  }

  public static void injectKeyManager(BaseMediaActivity instance, NVKeyManager keyManager) {
    instance.keyManager = keyManager;
  }
}
