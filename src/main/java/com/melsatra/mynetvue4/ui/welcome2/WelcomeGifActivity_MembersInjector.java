/*
 * Dagger members injector that fills WelcomeGifActivity's package-visible oAuthManager field. The
 * two create overloads accept either a Dagger provider or a javax.inject provider; the second is
 * wrapped with Providers.asDaggerProvider. injectMembers asks the provider for an instance on
 * every call and hands it to injectOAuthManager.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WelcomeGifActivity_MembersInjector implements MembersInjector<WelcomeGifActivity> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public WelcomeGifActivity_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<WelcomeGifActivity> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new WelcomeGifActivity_MembersInjector(oAuthManagerProvider);
  }

  public static MembersInjector<WelcomeGifActivity> create(
      javax.inject.Provider<OAuthManager> oAuthManagerProvider) {
    return new WelcomeGifActivity_MembersInjector(Providers.asDaggerProvider(oAuthManagerProvider));
  }

  @Override
  public void injectMembers(WelcomeGifActivity instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  /**
   * Writes the field directly, which only works because oAuthManager is not private.
   */
  public static void injectOAuthManager(WelcomeGifActivity instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
