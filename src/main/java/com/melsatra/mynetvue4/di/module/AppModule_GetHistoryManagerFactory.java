/*
 * Exposes AppModule.getHistoryManager as a Dagger Factory: the stored module and application
 * provider are combined on each get() and the module's result is returned after a null check.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetHistoryManagerFactory implements Factory<HistoryManager> {
  private final AppModule module;

  /**
   * Asked for the application at each get(), never at construction time.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetHistoryManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryManager get() {
    // Every call invokes the module again; sharing one HistoryManager depends on caching applied
    // by the component around this factory.
    return getHistoryManager(module, applicationProvider.get());
  }

  public static AppModule_GetHistoryManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider before building the factory.
    return new AppModule_GetHistoryManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetHistoryManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetHistoryManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getHistoryManager(NVApplication)}.
   */
  public static HistoryManager getHistoryManager(AppModule instance, NVApplication application) {
    // A null returned by the module method raises NullPointerException here rather than reaching
    // the injected class.
    return Preconditions.checkNotNullFromProvides(instance.getHistoryManager(application));
  }
}
