/*
 * Dagger members injector for UpdatePasswordActivity: create wraps a Provider of
 * UserComponentManager, and injectMembers fills the one user-manager member that the activity gets
 * from BaseUserActivity.
 */
package com.melsatra.mynetvue4.ui.v6;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public UpdatePasswordActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new UpdatePasswordActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    // The provider's get() runs again on each injection, so whether activities share one manager
    // depends on how the provider is bound.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
