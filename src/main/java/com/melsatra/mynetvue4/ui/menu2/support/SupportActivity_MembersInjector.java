/*
 * Dagger members injector for SupportActivity: create wraps a Provider of UserComponentManager,
 * and injectMembers fills the one user-manager member that the activity gets from
 * BaseUserActivity.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public SupportActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new SupportActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // The provider's get() runs again on each injection, so whether activities share one manager
    // depends on how the provider is bound.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
