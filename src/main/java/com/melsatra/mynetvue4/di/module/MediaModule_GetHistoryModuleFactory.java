/*
 * Supplies HistoryModule through MediaModule.getHistoryModule. The factory holds only the module
 * and does no caching of its own.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_GetHistoryModuleFactory implements Factory<HistoryModule> {
  private final MediaModule module;

  public MediaModule_GetHistoryModuleFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public HistoryModule get() {
    return getHistoryModule(module);
  }

  public static MediaModule_GetHistoryModuleFactory create(MediaModule module) {
    return new MediaModule_GetHistoryModuleFactory(module);
  }

  public static HistoryModule getHistoryModule(MediaModule module) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getHistoryModule());
  }
}
