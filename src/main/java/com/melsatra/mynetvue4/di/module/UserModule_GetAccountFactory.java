/*
 * Supplies the Account that UserModule built in its constructor. Each get() returns that same
 * field value from the module.
 */
package com.melsatra.mynetvue4.di.module;

import android.accounts.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_GetAccountFactory implements Factory<Account> {
  private final UserModule module;

  public UserModule_GetAccountFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return getAccount(module);
  }

  public static UserModule_GetAccountFactory create(UserModule module) {
    return new UserModule_GetAccountFactory(module);
  }

  public static Account getAccount(UserModule module) {
    // A null from getAccount throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.getAccount());
  }
}
