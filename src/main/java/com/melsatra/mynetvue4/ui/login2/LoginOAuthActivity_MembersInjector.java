/*
 * Member injector that sets LoginOAuthActivity's oAuthManager field from a provider. The two
 * create overloads differ only in the provider type they accept; a javax provider is wrapped with
 * Providers.asDaggerProvider first. injectMembers calls get on the provider for each instance and
 * passes the result to the static injectOAuthManager, which assigns the field directly.
 */
package com.melsatra.mynetvue4.ui.login2;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginOAuthActivity_MembersInjector implements MembersInjector<LoginOAuthActivity> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public LoginOAuthActivity_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<LoginOAuthActivity> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new LoginOAuthActivity_MembersInjector(oAuthManagerProvider);
  }

  public static MembersInjector<LoginOAuthActivity> create(
      javax.inject.Provider<OAuthManager> oAuthManagerProvider) {
    return new LoginOAuthActivity_MembersInjector(Providers.asDaggerProvider(oAuthManagerProvider));
  }

  @Override
  public void injectMembers(LoginOAuthActivity instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  public static void injectOAuthManager(LoginOAuthActivity instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
