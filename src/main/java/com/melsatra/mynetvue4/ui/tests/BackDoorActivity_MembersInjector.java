/*
 * Dagger MembersInjector for BackDoorActivity. It keeps two providers and, on injection, writes an
 * AccountManager and an NVKeyManager straight into the activity's fields, which must therefore be
 * reachable from this package.
 */
package com.melsatra.mynetvue4.ui.tests;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.service.rest.NVKeyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackDoorActivity_MembersInjector implements MembersInjector<BackDoorActivity> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  public BackDoorActivity_MembersInjector(Provider<AccountManager> accountManagerProvider,
      Provider<NVKeyManager> keyManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  public static MembersInjector<BackDoorActivity> create(
      Provider<AccountManager> accountManagerProvider, Provider<NVKeyManager> keyManagerProvider) {
    return new BackDoorActivity_MembersInjector(accountManagerProvider, keyManagerProvider);
  }

  @Override
  public void injectMembers(BackDoorActivity instance) {
    // The account manager is set before the key manager. Each provider is queried once per call,
    // and the static setters let code assign either field alone without going through a provider.
    injectAccountManager(instance, accountManagerProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
  }

  public static void injectAccountManager(BackDoorActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectKeyManager(BackDoorActivity instance, NVKeyManager keyManager) {
    instance.keyManager = keyManager;
  }
}
