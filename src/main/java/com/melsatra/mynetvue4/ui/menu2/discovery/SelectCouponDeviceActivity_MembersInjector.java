/*
 * Fills the one injectable field of a SelectCouponDeviceActivity, the user manager it inherits. On
 * each call it takes a value from the provider stored at construction and passes it to the base
 * user activity injector's static setter.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponDeviceActivity_MembersInjector implements MembersInjector<SelectCouponDeviceActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public SelectCouponDeviceActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<SelectCouponDeviceActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new SelectCouponDeviceActivity_MembersInjector(userManagerProvider);
  }

  /**
   * The value is fetched at call time and is not stored in this injector.
   */
  @Override
  public void injectMembers(SelectCouponDeviceActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
