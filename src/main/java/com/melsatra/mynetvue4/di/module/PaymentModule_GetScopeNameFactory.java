/*
 * Supplies the String from PaymentModule.getScopeName, calling the module again on each get().
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_GetScopeNameFactory implements Factory<String> {
  private final PaymentModule module;

  public PaymentModule_GetScopeNameFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static PaymentModule_GetScopeNameFactory create(PaymentModule module) {
    return new PaymentModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(PaymentModule module) {
    // A null scope name throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.getScopeName());
  }
}
