/*
 * Fills ChangeUserNameActivity's injected fields. injectMembers first sets the base-class user
 * manager and account manager through BaseUserActivity_MembersInjector, then the activity's own
 * account manager and credential. The static setters write package-visible fields and rely on
 * sharing the activity's package.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserNameActivity_MembersInjector
    implements MembersInjector<ChangeUserNameActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  /**
   * Holds the providers unresolved; the first get() happens in injectMembers.
   */
  public ChangeUserNameActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  /**
   * Static factory matching the constructor.
   */
  public static MembersInjector<ChangeUserNameActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new ChangeUserNameActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, credentialProvider);
  }

  /**
   * accountManagerProvider.get() is called once per field; the provider's scope decides whether
   * the base and subclass fields share one instance.
   */
  @Override
  public void injectMembers(ChangeUserNameActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectAccountManager(
      ChangeUserNameActivity instance, AccountManager accountManager) {
    // Direct assignment with no null check.
    instance.accountManager = accountManager;
  }

  public static void injectCredential(
      ChangeUserNameActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
