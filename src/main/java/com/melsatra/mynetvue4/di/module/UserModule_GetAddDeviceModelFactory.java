/*
 * Supplies AddDeviceModel through UserModule.getAddDeviceModel, which creates the model once and
 * returns that instance on later calls. Every get() on this factory therefore yields the same
 * object.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.ui.device.add.model.AddDeviceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetAddDeviceModelFactory implements Factory<AddDeviceModel> {
  private final UserModule module;

  public UserModule_GetAddDeviceModelFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public AddDeviceModel get() {
    return getAddDeviceModel(module);
  }

  public static UserModule_GetAddDeviceModelFactory create(UserModule module) {
    return new UserModule_GetAddDeviceModelFactory(module);
  }

  public static AddDeviceModel getAddDeviceModel(UserModule module) {
    return Preconditions.checkNotNullFromProvides(module.getAddDeviceModel());
  }
}
