package com.melsatra.mynetvue4.di.base;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseUserActivity (userManager), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseUserActivity_MembersInjector implements MembersInjector<BaseUserActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public BaseUserActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BaseUserActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new BaseUserActivity_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(BaseUserActivity instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(BaseUserActivity instance, UserComponentManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * BaseUserActivity now reads its AccountManager from NvManagers each time, so there is no field left
   * to fill. Injectors generated against the older field still call this.
   */
  public static void injectAccountManager(BaseUserActivity instance, AccountManager accountManager) {
  }
}
