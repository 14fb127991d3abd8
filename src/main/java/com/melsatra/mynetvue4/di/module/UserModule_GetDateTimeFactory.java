/*
 * Supplies UserModule.getDateTime as a String. Each direct call to the module method formats the
 * current time again, so any reuse comes from scoping in the component.
 */
package com.melsatra.mynetvue4.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetDateTimeFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_GetDateTimeFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return getDateTime(module);
  }

  public static UserModule_GetDateTimeFactory create(UserModule module) {
    return new UserModule_GetDateTimeFactory(module);
  }

  public static String getDateTime(UserModule module) {
    // A null string throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.getDateTime());
  }
}
