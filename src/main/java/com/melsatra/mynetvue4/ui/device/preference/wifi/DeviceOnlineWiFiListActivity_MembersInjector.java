/*
 * Sets the user manager and media module fields on a DeviceOnlineWiFiListActivity after it has
 * been created. The two providers are kept as given and are not resolved until injectMembers runs.
 * Each value is then passed to the injector of the base class that owns its field.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceOnlineWiFiListActivity_MembersInjector implements MembersInjector<DeviceOnlineWiFiListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  /**
   * Stores the providers without calling them, so no dependency is created here.
   */
  public DeviceOnlineWiFiListActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<DeviceOnlineWiFiListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new DeviceOnlineWiFiListActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(DeviceOnlineWiFiListActivity instance) {
    // Each call reads each provider once; if the first get() throws, the media module is not set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
