/*
 * Exposes AppModule.getAmazonClientManager as a Dagger Factory; each get() pulls the application
 * from its provider and forwards both it and the stored module to the provider method, returning
 * whatever that method builds.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetAmazonClientManagerFactory implements Factory<AmazonClientManager> {
  /**
   * The module whose getAmazonClientManager is called on every get().
   */
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetAmazonClientManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AmazonClientManager get() {
    // Calls the module again on every invocation; this factory caches nothing, so
    // one-per-component reuse depends on how the component wraps it.
    return getAmazonClientManager(module, applicationProvider.get());
  }

  public static AppModule_GetAmazonClientManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // This overload wraps a javax.inject.Provider with Providers.asDaggerProvider; the other takes
    // Dagger's Provider as is.
    return new AppModule_GetAmazonClientManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetAmazonClientManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetAmazonClientManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getAmazonClientManager(NVApplication)}.
   */
  public static AmazonClientManager getAmazonClientManager(
      AppModule instance, NVApplication application) {
    // A null from the module becomes a NullPointerException here, not a null handed to the screen
    // that asked for the manager.
    return Preconditions.checkNotNullFromProvides(
        instance.getAmazonClientManager(application));
  }
}
