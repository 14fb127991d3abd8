/*
 * Supplies the String from MotionCallModule.getScopeName, calling it again on each get().
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MotionCallModule_GetScopeNameFactory implements Factory<String> {
  private final MotionCallModule module;

  public MotionCallModule_GetScopeNameFactory(MotionCallModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static MotionCallModule_GetScopeNameFactory create(MotionCallModule module) {
    return new MotionCallModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(MotionCallModule module) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getScopeName());
  }
}
