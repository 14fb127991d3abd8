/*
 * Fills an EmailStateActivity's injected members. injectMembers fetches a UserComponentManager and
 * an NVUserCredential from the two providers each time it is called. The manager is set through
 * the base activity's injector and the credential is written directly into the activity's
 * credential field. The two create overloads take either dagger.internal.Provider or
 * javax.inject.Provider; the second kind is wrapped with Providers.asDaggerProvider first.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmailStateActivity_MembersInjector implements MembersInjector<EmailStateActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public EmailStateActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<EmailStateActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new EmailStateActivity_MembersInjector(userManagerProvider, credentialProvider);
  }

  public static MembersInjector<EmailStateActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<NVUserCredential> credentialProvider) {
    return new EmailStateActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(credentialProvider));
  }

  @Override
  public void injectMembers(EmailStateActivity instance) {
    // The base class's member is injected before this class's own field.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  /**
   * This is static so a component can set the credential alone. It writes the field directly,
   * which requires the field to be visible from this package.
   */
  public static void injectCredential(EmailStateActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
