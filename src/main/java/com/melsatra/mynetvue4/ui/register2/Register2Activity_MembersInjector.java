/*
 * Fills the accountManager field of a Register2Activity as a dagger MembersInjector, taking the
 * value from the stored Provider; the field is written directly, so it must stay reachable from
 * this package and cannot be private.
 */
package com.melsatra.mynetvue4.ui.register2;

import com.melsatra.client.api.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Register2Activity_MembersInjector implements MembersInjector<Register2Activity> {
  private final Provider<AccountManager> accountManagerProvider;

  public Register2Activity_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<Register2Activity> create(
      Provider<AccountManager> accountManagerProvider) {
    return new Register2Activity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(Register2Activity instance) {
    // Each injection asks the provider for a value once and passes it to the static setter, which
    // callers holding an AccountManager can also use on its own.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(Register2Activity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
