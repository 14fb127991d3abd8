/*
 * Sets only the user-manager field of a ShareDeviceToUserActivity. It asks its single provider for
 * a value on each injectMembers call and passes it to the user base injector's static method.
 */
package com.melsatra.mynetvue4.ui.device.preference.share;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDeviceToUserActivity_MembersInjector implements MembersInjector<ShareDeviceToUserActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public ShareDeviceToUserActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Returns the injector through its interface type, taking the one provider the constructor
   * needs.
   */
  public static MembersInjector<ShareDeviceToUserActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new ShareDeviceToUserActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(ShareDeviceToUserActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
