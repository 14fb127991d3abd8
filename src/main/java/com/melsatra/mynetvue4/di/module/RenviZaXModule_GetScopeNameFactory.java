/*
 * Supplies the String from RenviZaXModule.getScopeName to the graph. The factory keeps only the
 * module reference, and get(), create and the static method all lead to that one call.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RenviZaXModule_GetScopeNameFactory implements Factory<String> {
  private final RenviZaXModule module;

  public RenviZaXModule_GetScopeNameFactory(RenviZaXModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static RenviZaXModule_GetScopeNameFactory create(RenviZaXModule module) {
    return new RenviZaXModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(RenviZaXModule module) {
    // Returns whatever RenviZaXModule.getScopeName gives. A null result throws instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.getScopeName());
  }
}
