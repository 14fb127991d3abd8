/*
 * Provides the NVUserCredential that UserModule.getUserCredential returns and needs no other
 * dependency. Each get() asks the module again, and a null result makes checkNotNullFromProvides
 * throw.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetUserCredentialFactory implements Factory<NVUserCredential> {
  private final UserModule module;

  public UserModule_GetUserCredentialFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public NVUserCredential get() {
    return getUserCredential(module);
  }

  public static UserModule_GetUserCredentialFactory create(UserModule module) {
    return new UserModule_GetUserCredentialFactory(module);
  }

  /**
   * Callable without a factory instance when only the module is at hand.
   */
  public static NVUserCredential getUserCredential(UserModule module) {
    return Preconditions.checkNotNullFromProvides(module.getUserCredential());
  }
}
