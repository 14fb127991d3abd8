/*
 * Fills ChangePassActivity's injected fields from three providers. injectMembers sets the
 * base-class user manager and account manager through BaseUserActivity_MembersInjector first, then
 * the activity's own account manager and credential. The static setters assign the package-visible
 * fields directly, which needs this class to sit in the activity's package.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePassActivity_MembersInjector
    implements MembersInjector<ChangePassActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ChangePassActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<ChangePassActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new ChangePassActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, credentialProvider);
  }

  /**
   * accountManagerProvider.get() is called twice, once for the base field and once for the
   * subclass field. Whether both get the same object depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(ChangePassActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectAccountManager(
      ChangePassActivity instance, AccountManager accountManager) {
    // Plain assignment with no null check, so a null from the provider leaves the field null.
    instance.accountManager = accountManager;
  }

  public static void injectCredential(
      ChangePassActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
