/*
 * Dagger members injector for AdvertiseActivity whose only injected member is the user manager,
 * set through the BaseUserActivity helper each time injectMembers runs.
 */
package com.melsatra.mynetvue4.ui.ad;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertiseActivity_MembersInjector implements MembersInjector<AdvertiseActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public AdvertiseActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AdvertiseActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new AdvertiseActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(AdvertiseActivity instance) {
    // get() runs on each injection, so the provider's scope decides whether activities share one
    // manager.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
