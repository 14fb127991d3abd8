/*
 * Exposes AppModule.getPaymentManager as a Dagger Factory: each get() pulls the application from
 * its provider, calls the module method with it, and returns the manager once it is checked to be
 * non-null.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetPaymentManagerFactory implements Factory<PaymentManager> {
  private final AppModule module;

  /**
   * Resolved inside get(), so the factory can be built before the application value is requested.
   */
  private final Provider<NVApplication> applicationProvider;

  public AppModule_GetPaymentManagerFactory(
      AppModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentManager get() {
    // Nothing is retained between calls; a second get() calls the module again unless the
    // component caches the result.
    return getPaymentManager(module, applicationProvider.get());
  }

  public static AppModule_GetPaymentManagerFactory create(
      AppModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Converts a javax.inject.Provider into Dagger's Provider before delegating to the
    // constructor.
    return new AppModule_GetPaymentManagerFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static AppModule_GetPaymentManagerFactory create(
      AppModule module, Provider<NVApplication> applicationProvider) {
    return new AppModule_GetPaymentManagerFactory(module, applicationProvider);
  }

  /**
   * Proxies {@link AppModule#getPaymentManager(NVApplication)}.
   */
  public static PaymentManager getPaymentManager(AppModule instance, NVApplication application) {
    // Throws NullPointerException when the module returns null, since @Provides results here must
    // not be null.
    return Preconditions.checkNotNullFromProvides(instance.getPaymentManager(application));
  }
}
