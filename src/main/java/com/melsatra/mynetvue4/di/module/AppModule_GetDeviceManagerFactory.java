/*
 * Exposes AppModule.getDeviceManager as a Dagger Factory: get() takes the application from the
 * stored provider, passes it with the stored module to the static proxy, and returns the manager.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetDeviceManagerFactory implements Factory<DeviceManager> {
  private final AppModule module;

  /**
   * Provider queried on every get(); the factory never keeps the application it returns.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetDeviceManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceManager get() {
    // Each call reaches the module anew; any caching required by @Singleton lives outside this
    // class.
    return getDeviceManager(module, applicationProvider.get());
  }

  public static AppModule_GetDeviceManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Adapts a javax.inject.Provider through Providers.asDaggerProvider, so callers holding either
    // Provider type can build this factory.
    return new AppModule_GetDeviceManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetDeviceManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetDeviceManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getDeviceManager(NVApplication)}.
   */
  public static DeviceManager getDeviceManager(AppModule instance, NVApplication application) {
    // Fails with NullPointerException if the module yields null, so a missing device manager
    // surfaces at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceManager(application));
  }
}
