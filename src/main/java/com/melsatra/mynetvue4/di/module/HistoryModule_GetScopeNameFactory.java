/*
 * Supplies HistoryModule.getScopeName as a String binding, with get(), create and the static
 * method all leading to that one module call.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_GetScopeNameFactory implements Factory<String> {
  private final HistoryModule module;

  public HistoryModule_GetScopeNameFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static HistoryModule_GetScopeNameFactory create(HistoryModule module) {
    return new HistoryModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(HistoryModule module) {
    // A null scope name throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getScopeName());
  }
}
