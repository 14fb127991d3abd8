/*
 * Fills a MIRHomeActivity's injected fields in three steps. The user manager goes through
 * BaseUserActivity_MembersInjector, the credential field inherited from HomeActivityBase goes
 * through HomeActivityBase_MembersInjector, and the activity's own userCredential field is set
 * here. Two separate NVUserCredential providers are held, one per field, so the two fields get the
 * same or different instances depending on how those providers are bound. Both create overloads
 * produce the same injector, one from Dagger providers and one from javax.inject providers.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MIRHomeActivity_MembersInjector implements MembersInjector<MIRHomeActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  /**
   * Feeds the credential field inherited from HomeActivityBase.
   */
  private final Provider<NVUserCredential> credentialProvider;

  /**
   * Feeds this activity's own userCredential field and is queried separately from
   * credentialProvider.
   */
  private final Provider<NVUserCredential> userCredentialProvider;

  public MIRHomeActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<MIRHomeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new MIRHomeActivity_MembersInjector(userManagerProvider, credentialProvider, userCredentialProvider);
  }

  public static MembersInjector<MIRHomeActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<NVUserCredential> credentialProvider,
      javax.inject.Provider<NVUserCredential> userCredentialProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads end up
    // with the same field types.
    return new MIRHomeActivity_MembersInjector(Providers.asDaggerProvider(userManagerProvider), Providers.asDaggerProvider(credentialProvider), Providers.asDaggerProvider(userCredentialProvider));
  }

  @Override
  public void injectMembers(MIRHomeActivity instance) {
    // Superclass fields are set before the subclass field, and each get() runs here, so a provider
    // that throws leaves the later fields unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    HomeActivityBase_MembersInjector.injectCredential(instance, credentialProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  public static void injectUserCredential(MIRHomeActivity instance,
      NVUserCredential userCredential) {
    // Plain assignment, so userCredential must stay a non-private field that this package can
    // reach.
    instance.userCredential = userCredential;
  }
}
