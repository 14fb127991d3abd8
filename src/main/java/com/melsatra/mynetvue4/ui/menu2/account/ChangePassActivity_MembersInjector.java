/*
 * Member injector for ChangePassActivity that fills two fields: the user component manager
 * declared on BaseUserActivity and the activity's own credential. injectMembers sets the
 * base-class field first through BaseUserActivity_MembersInjector, then the credential, taking
 * each value from its provider at that call. The create overload for javax providers wraps both
 * arguments, so the constructor only ever holds Dagger providers.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangePassActivity_MembersInjector implements MembersInjector<ChangePassActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public ChangePassActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<ChangePassActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new ChangePassActivity_MembersInjector(userManagerProvider, credentialProvider);
  }

  public static MembersInjector<ChangePassActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<NVUserCredential> credentialProvider) {
    return new ChangePassActivity_MembersInjector(Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(credentialProvider));
  }

  @Override
  public void injectMembers(ChangePassActivity instance) {
    // Base-class fields are injected before subclass fields, following the class hierarchy.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectCredential(ChangePassActivity instance, NVUserCredential credential) {
    // Assigns the activity's package-private credential field directly, which works because this
    // class is in the same package.
    instance.credential = credential;
  }
}
