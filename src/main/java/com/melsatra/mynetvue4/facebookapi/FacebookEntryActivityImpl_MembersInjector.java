/*
 * Sets the oAuthManager field of FacebookEntryActivityImpl for Dagger. injectMembers takes one
 * OAuthManager from the provider and assigns it directly, which works because the field is
 * package-private and this class shares its package.
 */
package com.melsatra.mynetvue4.facebookapi;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FacebookEntryActivityImpl_MembersInjector implements MembersInjector<FacebookEntryActivityImpl> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public FacebookEntryActivityImpl_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<FacebookEntryActivityImpl> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new FacebookEntryActivityImpl_MembersInjector(oAuthManagerProvider);
  }

  /**
   * javax.inject variant; the provider is wrapped so both create overloads build the same
   * injector.
   */
  public static MembersInjector<FacebookEntryActivityImpl> create(
      javax.inject.Provider<OAuthManager> oAuthManagerProvider) {
    return new FacebookEntryActivityImpl_MembersInjector(
        Providers.asDaggerProvider(oAuthManagerProvider));
  }

  @Override
  public void injectMembers(FacebookEntryActivityImpl instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  /**
   * Static form for callers that already hold the OAuthManager value.
   */
  public static void injectOAuthManager(
      FacebookEntryActivityImpl instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
