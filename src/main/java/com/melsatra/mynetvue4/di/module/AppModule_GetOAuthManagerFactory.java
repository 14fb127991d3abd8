/*
 * Exposes AppModule.getOAuthManager as a Dagger Factory whose get() passes the application to the
 * module, which returns OAuthManagerImpl.getInstance for it, and rejects a null result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetOAuthManagerFactory implements Factory<OAuthManager> {
  private final AppModule module;

  /**
   * Read on every get() and handed straight to the module method.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetOAuthManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OAuthManager get() {
    // This factory calls the module each time; any one-per-component reuse comes from a wrapper
    // around it, not from this class.
    return getOAuthManager(module, applicationProvider.get());
  }

  public static AppModule_GetOAuthManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider; the other create overload
    // skips the wrapping.
    return new AppModule_GetOAuthManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetOAuthManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetOAuthManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getOAuthManager(NVApplication)}.
   */
  public static OAuthManager getOAuthManager(AppModule instance, NVApplication application) {
    // A null from getInstance surfaces as NullPointerException here, at the point of injection.
    return Preconditions.checkNotNullFromProvides(instance.getOAuthManager(application));
  }
}
