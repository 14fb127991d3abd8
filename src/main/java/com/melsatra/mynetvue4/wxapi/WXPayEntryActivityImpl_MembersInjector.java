/*
 * Dagger members injector that sets WXPayEntryActivityImpl's oAuthManager field to whatever its
 * provider's get() returns on each injectMembers call.
 */
package com.melsatra.mynetvue4.wxapi;

import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WXPayEntryActivityImpl_MembersInjector implements MembersInjector<WXPayEntryActivityImpl> {
  private final Provider<OAuthManager> oAuthManagerProvider;

  public WXPayEntryActivityImpl_MembersInjector(Provider<OAuthManager> oAuthManagerProvider) {
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<WXPayEntryActivityImpl> create(
      Provider<OAuthManager> oAuthManagerProvider) {
    return new WXPayEntryActivityImpl_MembersInjector(oAuthManagerProvider);
  }

  /**
   * Adapts a javax.inject.Provider through Providers.asDaggerProvider, so both provider types
   * reach the same constructor.
   */
  public static MembersInjector<WXPayEntryActivityImpl> create(
      javax.inject.Provider<OAuthManager> oAuthManagerProvider) {
    return new WXPayEntryActivityImpl_MembersInjector(Providers.asDaggerProvider(oAuthManagerProvider));
  }

  @Override
  public void injectMembers(WXPayEntryActivityImpl instance) {
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly; injectMembers delegates here after resolving the
   * provider.
   */
  public static void injectOAuthManager(WXPayEntryActivityImpl instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }
}
