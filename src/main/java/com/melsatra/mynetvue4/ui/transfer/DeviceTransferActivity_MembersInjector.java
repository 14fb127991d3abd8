/*
 * Supplies a DeviceTransferActivity with the two dependencies its base class needs: a
 * UserComponentManager and an AccountManager. Each injectMembers call reads a value from each
 * provider and hands it to the BaseUserActivity injector's static setters, so the activity
 * declares no injected fields of its own.
 */
package com.melsatra.mynetvue4.ui.transfer;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceTransferActivity_MembersInjector implements MembersInjector<DeviceTransferActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public DeviceTransferActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same two providers.
   */
  public static MembersInjector<DeviceTransferActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new DeviceTransferActivity_MembersInjector(userManagerProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(DeviceTransferActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
  }
}
