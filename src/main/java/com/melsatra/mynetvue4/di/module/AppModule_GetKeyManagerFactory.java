/*
 * Exposes AppModule.getKeyManager as a Dagger Factory; the NVKeyManager it yields is also what
 * AppModule feeds into getUserComponentManager, so that provider's call runs through this factory.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetKeyManagerFactory implements Factory<NVKeyManager> {
  private final AppModule module;

  /**
   * Supplies the application for each module call; nothing is read until get() runs.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetKeyManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NVKeyManager get() {
    // No result is cached here; the component's own wrapping decides whether the key manager is
    // shared.
    return getKeyManager(module, applicationProvider.get());
  }

  public static AppModule_GetKeyManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Adapts a javax.inject.Provider to Dagger's Provider type for the constructor.
    return new AppModule_GetKeyManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetKeyManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetKeyManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getKeyManager(NVApplication)}.
   */
  public static NVKeyManager getKeyManager(AppModule instance, NVApplication application) {
    // Throws NullPointerException if the module returns null, so a null key manager never reaches
    // UserComponentManager.
    return Preconditions.checkNotNullFromProvides(instance.getKeyManager(application));
  }
}
