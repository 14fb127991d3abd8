/*
 * Fills the accountManager field of a FeedBackActivity. create or the constructor keeps a
 * provider, and injectMembers asks it for an AccountManager and passes it to injectAccountManager,
 * which can also be called directly with a ready instance.
 */
package com.melsatra.mynetvue4.ui.menu2.support;

import com.melsatra.client.api.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  public FeedBackActivity_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<AccountManager> accountManagerProvider) {
    return new FeedBackActivity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(FeedBackActivity instance,
      AccountManager accountManager) {
    // A plain field write, so the activity's field must not be private for this to compile.
    instance.accountManager = accountManager;
  }
}
