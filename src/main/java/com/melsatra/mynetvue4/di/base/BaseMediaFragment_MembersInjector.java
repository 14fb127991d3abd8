/*
 * Dagger members injector for BaseMediaFragment. The constructor and create only store the two
 * providers. Each injectMembers call then takes one value from each provider: userManager is
 * written through BaseUserFragment's static setter, and account through this class's own
 * injectAccount.
 */
package com.melsatra.mynetvue4.di.base;

import android.accounts.Account;
import com.melsatra.mynetvue4.di.UserComponentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseMediaFragment (userManager, account), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseMediaFragment_MembersInjector implements MembersInjector<BaseMediaFragment> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<Account> accountProvider;

  public BaseMediaFragment_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<Account> accountProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<BaseMediaFragment> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<Account> accountProvider) {
    return new BaseMediaFragment_MembersInjector(userManagerProvider, accountProvider);
  }

  @Override
  public void injectMembers(BaseMediaFragment instance) {
    // The base-class field is set before the fragment's own. If a provider's get throws, account
    // is never assigned.
    BaseUserFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    injectAccount(instance, accountProvider.get());
  }

  public static void injectAccount(BaseMediaFragment instance, Account account) {
    instance.account = account;
  }
}
