/*
 * Dagger MembersInjector that sets the accountManager field of a Reset2Activity from the stored
 * Provider, assigning the field directly, so that field cannot be private.
 */
package com.melsatra.mynetvue4.ui.reset2;

import com.melsatra.client.api.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Reset2Activity_MembersInjector implements MembersInjector<Reset2Activity> {
  private final Provider<AccountManager> accountManagerProvider;

  public Reset2Activity_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<Reset2Activity> create(
      Provider<AccountManager> accountManagerProvider) {
    return new Reset2Activity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(Reset2Activity instance) {
    // The provider is queried once per injection; the static setter below lets code that already
    // has an AccountManager skip the provider entirely.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(Reset2Activity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
