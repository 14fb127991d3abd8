/*
 * Dagger members injector for AccountInfoInputActivity: create wraps a Provider of
 * UserComponentManager, and injectMembers fills the one user-manager member that the activity gets
 * from BaseUserActivity.
 */
package com.melsatra.mynetvue4.ui.v6;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountInfoInputActivity_MembersInjector implements MembersInjector<AccountInfoInputActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public AccountInfoInputActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<AccountInfoInputActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new AccountInfoInputActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(AccountInfoInputActivity instance) {
    // The work is delegated to BaseUserActivity_MembersInjector with a value fetched from the
    // provider on each call, so whether activities share one manager depends on the provider's
    // binding.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
