/*
 * Bridges DeviceSettingModule's RenviZaXModule provider into Dagger's Factory interface by pairing
 * the module instance with a string provider given at creation.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Produces RenviZaXModule through DeviceSettingModule.getRenviZaXModule and reads the scoped name
 * from its provider on every get().
 */
public final class DeviceSettingModule_GetRenviZaXModuleFactory implements Factory<RenviZaXModule> {
  private final DeviceSettingModule module;
  private final Provider<String> scopedNameProvider;

  public DeviceSettingModule_GetRenviZaXModuleFactory(DeviceSettingModule module, Provider<String> scopedNameProvider) {
    this.module = module;
    this.scopedNameProvider = scopedNameProvider;
  }

  @Override
  public RenviZaXModule get() {
    return getRenviZaXModule(module, scopedNameProvider.get());
  }

  public static DeviceSettingModule_GetRenviZaXModuleFactory create(DeviceSettingModule module, javax.inject.Provider<String> scopedNameProvider) {
    // The two create overloads differ only in provider type, and javax.inject providers are
    // adapted with Providers.asDaggerProvider before they are stored.
    return new DeviceSettingModule_GetRenviZaXModuleFactory(module, Providers.asDaggerProvider(scopedNameProvider));
  }

  public static DeviceSettingModule_GetRenviZaXModuleFactory create(DeviceSettingModule module, Provider<String> scopedNameProvider) {
    return new DeviceSettingModule_GetRenviZaXModuleFactory(module, scopedNameProvider);
  }

  public static RenviZaXModule getRenviZaXModule(DeviceSettingModule module, String scopedName) {
    // A null from the module throws here, so a null RenviZaXModule is never injected.
    return Preconditions.checkNotNullFromProvides(module.getRenviZaXModule(scopedName));
  }
}
