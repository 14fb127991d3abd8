/*
 * Fills the user manager and media module fields of an existing DeviceOfflineWiFiConfigActivity.
 * Unlike the device setting screens, no device setting module is injected here. The providers are
 * stored at construction and read once per injectMembers call. Each value goes to the helper of
 * the base class that declares its field.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceOfflineWiFiConfigActivity_MembersInjector implements MembersInjector<DeviceOfflineWiFiConfigActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public DeviceOfflineWiFiConfigActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<DeviceOfflineWiFiConfigActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    return new DeviceOfflineWiFiConfigActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(DeviceOfflineWiFiConfigActivity instance) {
    // The user manager is set before the media module; if the first get() throws, the media field
    // stays unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
