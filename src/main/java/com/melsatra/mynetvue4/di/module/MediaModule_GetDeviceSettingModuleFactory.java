/*
 * Supplies DeviceSettingModule by calling MediaModule.getDeviceSettingModule, which builds it
 * around a string taken from the current time.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_GetDeviceSettingModuleFactory implements Factory<DeviceSettingModule> {
  private final MediaModule module;

  public MediaModule_GetDeviceSettingModuleFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public DeviceSettingModule get() {
    return getDeviceSettingModule(module);
  }

  public static MediaModule_GetDeviceSettingModuleFactory create(MediaModule module) {
    return new MediaModule_GetDeviceSettingModuleFactory(module);
  }

  public static DeviceSettingModule getDeviceSettingModule(MediaModule module) {
    // A null result throws NullPointerException here, so it never reaches injection.
    return Preconditions.checkNotNullFromProvides(module.getDeviceSettingModule());
  }
}
