/*
 * Dagger provider that obtains the AddDeviceInfo by calling getAddDeviceInfo on the module
 * instance given at creation; get, provideInstance and proxyGetAddDeviceInfo each delegate down
 * that chain, with no caching in this class.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.ui.adddev2.pojo.AddDeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceBindingModule_GetAddDeviceInfoFactory implements Factory<AddDeviceInfo> {
  private final DeviceBindingModule module;

  public DeviceBindingModule_GetAddDeviceInfoFactory(DeviceBindingModule module) {
    this.module = module;
  }

  @Override
  public AddDeviceInfo get() {
    return provideInstance(module);
  }

  public static AddDeviceInfo provideInstance(DeviceBindingModule module) {
    return proxyGetAddDeviceInfo(module);
  }

  public static DeviceBindingModule_GetAddDeviceInfoFactory create(DeviceBindingModule module) {
    return new DeviceBindingModule_GetAddDeviceInfoFactory(module);
  }

  public static AddDeviceInfo proxyGetAddDeviceInfo(DeviceBindingModule instance) {
    // A null result from the module throws a NullPointerException carrying this message instead of
    // injecting null.
    return Preconditions.checkNotNull(
        instance.getAddDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
