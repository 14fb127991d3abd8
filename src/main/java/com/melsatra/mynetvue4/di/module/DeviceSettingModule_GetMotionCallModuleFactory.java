/*
 * Supplies MotionCallModule by calling DeviceSettingModule.getMotionCallModule with the string
 * read from scopedNameProvider. The string is fetched on each get(), so any caching comes from the
 * component and not from this factory.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeviceSettingModule_GetMotionCallModuleFactory implements Factory<MotionCallModule> {
  private final DeviceSettingModule module;
  private final Provider<String> scopedNameProvider;

  public DeviceSettingModule_GetMotionCallModuleFactory(DeviceSettingModule module, Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public MotionCallModule get() {
    return getMotionCallModule(module, scopedNameProvider.get());
  }

  public static DeviceSettingModule_GetMotionCallModuleFactory create(DeviceSettingModule module, javax.inject.Provider<String> scopedNameProvider) {
    // The javax.inject overload adapts the provider with Providers.asDaggerProvider, and the other
    // overload stores it as given.
    return new DeviceSettingModule_GetMotionCallModuleFactory(module, Providers.asDaggerProvider(scopedNameProvider));
  }

  public static DeviceSettingModule_GetMotionCallModuleFactory create(DeviceSettingModule module, Provider<String> scopedNameProvider) {
    return new DeviceSettingModule_GetMotionCallModuleFactory(module, scopedNameProvider);
  }

  public static MotionCallModule getMotionCallModule(DeviceSettingModule module, String scopedName) {
    // A null MotionCallModule from the module throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.getMotionCallModule(scopedName));
  }
}
