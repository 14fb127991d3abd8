/*
 * Dagger members injector that fills the oAuthManager field of WXEntryActivityImpl from a
 * provider, calling the provider's get() on each injectMembers call; the two create overloads
 * accept either a Dagger provider or a javax.inject provider.
 */
package com.melsatra.mynetvue4.wxapi;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WXEntryActivityImpl_MembersInjector implements MembersInjector<WXEntryActivityImpl> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public WXEntryActivityImpl_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<WXEntryActivityImpl> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new WXEntryActivityImpl_MembersInjector(oAuthManagerProvider);
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider so both kinds reach the same
   * constructor.
   */
  public static MembersInjector<WXEntryActivityImpl> create(
      javax.inject.Provider<OAuthManager> oAuthManagerProvider) {
    return new WXEntryActivityImpl_MembersInjector(Providers.asDaggerProvider(oAuthManagerProvider));
  }

  @Override
  public void injectMembers(WXEntryActivityImpl instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  /**
   * Assigns the field directly, which compiles because oAuthManager is package-private and this
   * class is in the same package.
   */
  public static void injectOAuthManager(WXEntryActivityImpl instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
