/*
 * Dagger members injector for UserInfoV2Activity: create wraps a Provider of UserComponentManager,
 * and injectMembers fills the one user-manager member that the activity gets from
 * BaseUserActivity.
 */
package com.melsatra.mynetvue4.ui.v6;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoV2Activity_MembersInjector implements MembersInjector<UserInfoV2Activity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public UserInfoV2Activity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<UserInfoV2Activity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new UserInfoV2Activity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(UserInfoV2Activity instance) {
    // The provider's get() runs on each injection, so whether activities share one manager depends
    // on its binding.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
