/*
 * Supplies the scope name stored in a DeviceSettingModule as a String, reading it through
 * getScopeName on every get().
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceSettingModule_GetScopeNameFactory implements Factory<String> {
  private final DeviceSettingModule module;

  public DeviceSettingModule_GetScopeNameFactory(DeviceSettingModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getScopeName(module);
  }

  public static DeviceSettingModule_GetScopeNameFactory create(DeviceSettingModule module) {
    return new DeviceSettingModule_GetScopeNameFactory(module);
  }

  public static String getScopeName(DeviceSettingModule module) {
    // Throws NullPointerException if the module was built with a null name.
    return Preconditions.checkNotNullFromProvides(module.getScopeName());
  }
}
