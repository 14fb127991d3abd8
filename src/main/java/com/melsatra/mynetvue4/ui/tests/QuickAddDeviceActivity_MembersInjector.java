/*
 * Dagger members injector for QuickAddDeviceActivity: create wraps a Provider of
 * UserComponentManager, and injectMembers fills the one user-manager member that the activity gets
 * from BaseUserActivity.
 */
package com.melsatra.mynetvue4.ui.tests;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickAddDeviceActivity_MembersInjector implements MembersInjector<QuickAddDeviceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public QuickAddDeviceActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<QuickAddDeviceActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new QuickAddDeviceActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(QuickAddDeviceActivity instance) {
    // The provider's get() runs again on each injection, so whether instances share one manager
    // depends on how the provider is bound.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
