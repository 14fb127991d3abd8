/*
 * Dagger provider that supplies a DeviceBindingModule by asking the UserModule it was created
 * with, passing through get, provideInstance and proxyGetDeviceBindingModule in turn.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetDeviceBindingModuleFactory implements Factory<DeviceBindingModule> {
  private final UserModule module;

  public UserModule_GetDeviceBindingModuleFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public DeviceBindingModule get() {
    return provideInstance(module);
  }

  public static DeviceBindingModule provideInstance(UserModule module) {
    return proxyGetDeviceBindingModule(module);
  }

  public static UserModule_GetDeviceBindingModuleFactory create(UserModule module) {
    return new UserModule_GetDeviceBindingModuleFactory(module);
  }

  public static DeviceBindingModule proxyGetDeviceBindingModule(UserModule instance) {
    // A null module returned by UserModule is rejected here with a NullPointerException rather
    // than handed on.
    return Preconditions.checkNotNull(
        instance.getDeviceBindingModule(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
