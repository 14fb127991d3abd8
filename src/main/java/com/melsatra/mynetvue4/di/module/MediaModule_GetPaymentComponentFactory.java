/*
 * Supplies a PaymentModule by passing the string from scopedNameProvider to
 * MediaModule.getPaymentComponent, which builds the PaymentModule around it. The provider is read
 * on each get(), so the name is whatever that provider returns at that moment.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MediaModule_GetPaymentComponentFactory implements Factory<PaymentModule> {
  private final MediaModule module;
  private final Provider<String> scopedNameProvider;

  public MediaModule_GetPaymentComponentFactory(MediaModule module, Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public PaymentModule get() {
    return getPaymentComponent(module, scopedNameProvider.get());
  }

  public static MediaModule_GetPaymentComponentFactory create(MediaModule module, javax.inject.Provider<String> scopedNameProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider before storing
    // it.
    return new MediaModule_GetPaymentComponentFactory(module, Providers.asDaggerProvider(scopedNameProvider));
  }

  public static MediaModule_GetPaymentComponentFactory create(MediaModule module, Provider<String> scopedNameProvider) {
    return new MediaModule_GetPaymentComponentFactory(module, scopedNameProvider);
  }

  public static PaymentModule getPaymentComponent(MediaModule module, String scopedName) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getPaymentComponent(scopedName));
  }
}
