/*
 * Gives an existing DeviceOnlineWiFiConfigActivity its user manager and media module. It holds
 * only these two providers and injects no device setting module. Values are fetched in
 * injectMembers rather than at construction, one get() per provider per call.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceOnlineWiFiConfigActivity_MembersInjector implements MembersInjector<DeviceOnlineWiFiConfigActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public DeviceOnlineWiFiConfigActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  /**
   * Static factory equal to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<DeviceOnlineWiFiConfigActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new DeviceOnlineWiFiConfigActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(DeviceOnlineWiFiConfigActivity instance) {
    // Fields are written on the instance in this order; a repeated call fetches and overwrites
    // both again.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
