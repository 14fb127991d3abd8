/*
 * Sets the AccountManager on a Login2Activity. injectMembers takes an instance from the provider
 * kept since construction and passes it to the static injectAccountManager, which writes the
 * activity's field.
 */
package com.melsatra.mynetvue4.ui.login2;

import com.melsatra.client.api.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Login2Activity_MembersInjector implements MembersInjector<Login2Activity> {
  private final Provider<AccountManager> accountManagerProvider;

  public Login2Activity_MembersInjector(Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<Login2Activity> create(Provider<AccountManager> accountManagerProvider) {
    return new Login2Activity_MembersInjector(accountManagerProvider);
  }

  @Override
  public void injectMembers(Login2Activity instance) {
    // The provider is asked on every call, so each injection gets whatever instance it returns at
    // that moment.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectAccountManager(Login2Activity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
