/*
 * Provides a MenuModule by passing a String from scopedNameProvider to UserModule.menuModule. The
 * string is read from the provider on every get(), so each MenuModule is built from whatever the
 * provider returns at that moment. A null MenuModule from the module makes
 * checkNotNullFromProvides throw.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserModule_MenuModuleFactory implements Factory<MenuModule> {
  private final UserModule module;

  private final Provider<String> scopedNameProvider;

  public UserModule_MenuModuleFactory(
      UserModule module, Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public MenuModule get() {
    return menuModule(module, scopedNameProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it, so callers with either provider type reach the
   * same constructor.
   */
  public static UserModule_MenuModuleFactory create(
      UserModule module, javax.inject.Provider<String> scopedNameProvider) {
    return new UserModule_MenuModuleFactory(module, Providers.asDaggerProvider(scopedNameProvider));
  }

  public static UserModule_MenuModuleFactory create(
      UserModule module, Provider<String> scopedNameProvider) {
    return new UserModule_MenuModuleFactory(module, scopedNameProvider);
  }

  public static MenuModule menuModule(UserModule module, String scopedName) {
    return Preconditions.checkNotNullFromProvides(module.menuModule(scopedName));
  }
}
