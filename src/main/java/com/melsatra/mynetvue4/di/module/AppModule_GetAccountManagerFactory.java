/*
 * Exposes AppModule.getAccountManager as a Dagger Factory: the component hands it the module and a
 * provider of the application, and each get() reads the application and calls the module method
 * again.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetAccountManagerFactory implements Factory<AccountManager> {
  /**
   * Module instance whose provider method is invoked; holding it lets the method use any state the
   * module carries.
   */
  private final AppModule module;

  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetAccountManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    // No result is kept here, so reuse under @Singleton must come from a wrapper the component
    // places around this factory.
    return getAccountManager(module, applicationProvider.get());
  }

  public static AppModule_GetAccountManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Converts a javax.inject.Provider to Dagger's own Provider type before building the factory.
    return new AppModule_GetAccountManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetAccountManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetAccountManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getAccountManager(NVApplication)}.
   */
  public static AccountManager getAccountManager(AppModule instance, NVApplication application) {
    // Throws NullPointerException if the module returns null, since a @Provides result may not be
    // null unless marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.getAccountManager(application));
  }
}
