/*
 * Supplies a UserComponentManager to the injection graph by delegating to
 * AppModule.getUserComponentManager. Each get() pulls a value from each of the three providers
 * (application, UserComponent builder, key manager) and passes them on in that order, so any reuse
 * of those values depends on the providers and on the module method. The static create overloads
 * accept either javax.inject or Dagger providers, and the static getUserComponentManager lets
 * callers skip the factory instance.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.component.UserComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetUserComponentManagerFactory implements Factory<UserComponentManager> {
  private final AppModule module;
  private final Provider<NVApplication> applicationProvider;
  private final Provider<UserComponent.Builder> builderProvider;
  private final Provider<NVKeyManager> keyManagerProvider;

  public AppModule_GetUserComponentManagerFactory(AppModule module, Provider<NVApplication> applicationProvider, Provider<UserComponent.Builder> builderProvider, Provider<NVKeyManager> keyManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.builderProvider = builderProvider;
    this.keyManagerProvider = keyManagerProvider;
  }

  @Override
  public UserComponentManager get() {
    return getUserComponentManager(module, applicationProvider.get(), builderProvider.get(), keyManagerProvider.get());
  }

  public static AppModule_GetUserComponentManagerFactory create(AppModule module, javax.inject.Provider<NVApplication> applicationProvider, javax.inject.Provider<UserComponent.Builder> builderProvider, javax.inject.Provider<NVKeyManager> keyManagerProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider so the fields hold only
    // one provider type.
    return new AppModule_GetUserComponentManagerFactory(module, Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(builderProvider), Providers.asDaggerProvider(keyManagerProvider));
  }

  public static AppModule_GetUserComponentManagerFactory create(AppModule module, Provider<NVApplication> applicationProvider, Provider<UserComponent.Builder> builderProvider, Provider<NVKeyManager> keyManagerProvider) {
    return new AppModule_GetUserComponentManagerFactory(module, applicationProvider, builderProvider, keyManagerProvider);
  }

  public static UserComponentManager getUserComponentManager(AppModule module, NVApplication application, UserComponent.Builder builder, NVKeyManager keyManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing manager fails here and not at its first use.
    return Preconditions.checkNotNullFromProvides(module.getUserComponentManager(application, builder, keyManager));
  }
}
