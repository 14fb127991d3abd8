/*
 * Dagger members injector for PayListActivity: create wraps a Provider of UserComponentManager,
 * and injectMembers fills the one user-manager member that the activity gets from
 * BaseUserActivity.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayListActivity_MembersInjector implements MembersInjector<PayListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public PayListActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<PayListActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new PayListActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(PayListActivity instance) {
    // The provider's get() runs again on each injection, so whether activities share one manager
    // depends on how the provider is bound.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
