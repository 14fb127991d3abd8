/*
 * Member injector for ChangeUserNameActivity with the same two dependencies as the password
 * screen: a UserComponentManager for the base activity and an NVUserCredential. Both create
 * overloads produce the same injector; the one taking javax providers adapts them with
 * Providers.asDaggerProvider. On injectMembers, get is called on each provider in turn. The base
 * field is set through BaseUserActivity_MembersInjector before the credential is assigned.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangeUserNameActivity_MembersInjector implements MembersInjector<ChangeUserNameActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public ChangeUserNameActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<ChangeUserNameActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new ChangeUserNameActivity_MembersInjector(userManagerProvider, credentialProvider);
  }

  public static MembersInjector<ChangeUserNameActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<NVUserCredential> credentialProvider) {
    return new ChangeUserNameActivity_MembersInjector(Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(credentialProvider));
  }

  @Override
  public void injectMembers(ChangeUserNameActivity instance) {
    // The base activity's user manager goes in first, then the subclass's own field.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectCredential(ChangeUserNameActivity instance,
      NVUserCredential credential) {
    // Direct field assignment; each injectMembers call overwrites any earlier value.
    instance.credential = credential;
  }
}
