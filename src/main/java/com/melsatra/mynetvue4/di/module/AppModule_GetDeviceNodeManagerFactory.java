/*
 * Exposes AppModule.getDeviceNodeManager as a Dagger Factory that re-reads the application from
 * its provider and re-invokes the module method on every get(), failing fast on a null result.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetDeviceNodeManagerFactory implements Factory<DeviceNodeManager> {
  private final AppModule module;

  /**
   * The application source for the module call; resolved per get() rather than captured at
   * construction.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetDeviceNodeManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceNodeManager get() {
    // No memoisation here, so a component that needs one DeviceNodeManager per instance must cache
    // outside this factory.
    return getDeviceNodeManager(module, applicationProvider.get());
  }

  public static AppModule_GetDeviceNodeManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Converts the javax.inject.Provider to Dagger's Provider so both create overloads end in the
    // same constructor.
    return new AppModule_GetDeviceNodeManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetDeviceNodeManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetDeviceNodeManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getDeviceNodeManager(NVApplication)}.
   */
  public static DeviceNodeManager getDeviceNodeManager(AppModule instance, NVApplication application) {
    // Turns a null from the module into a NullPointerException instead of passing it on to the
    // injected screen.
    return Preconditions.checkNotNullFromProvides(instance.getDeviceNodeManager(application));
  }
}
