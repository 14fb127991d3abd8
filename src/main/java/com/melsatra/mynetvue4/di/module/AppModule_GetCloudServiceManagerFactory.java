/*
 * Exposes AppModule.getCloudServiceManager as a Dagger Factory that fetches the application from
 * its provider and calls the module method on each get(), rejecting a null result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetCloudServiceManagerFactory implements Factory<CloudServiceManager> {
  private final AppModule module;

  /**
   * Read lazily in get(), so the application is resolved each time a manager is requested rather
   * than when the factory is built.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetCloudServiceManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CloudServiceManager get() {
    // Nothing is stored between calls; two calls give two module invocations unless the component
    // caches the result around this factory.
    return getCloudServiceManager(module, applicationProvider.get());
  }

  public static AppModule_GetCloudServiceManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Wraps the javax.inject.Provider so the constructor, which only accepts Dagger's Provider,
    // can take it.
    return new AppModule_GetCloudServiceManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetCloudServiceManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetCloudServiceManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getCloudServiceManager(NVApplication)}.
   */
  public static CloudServiceManager getCloudServiceManager(
      AppModule instance, NVApplication application) {
    // checkNotNullFromProvides throws NullPointerException on a null result, as @Provides methods
    // here are not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(
        instance.getCloudServiceManager(application));
  }
}
