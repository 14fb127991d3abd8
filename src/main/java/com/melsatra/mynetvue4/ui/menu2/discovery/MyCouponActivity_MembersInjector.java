/*
 * Gives a MyCouponActivity the user manager field it inherits. It reads the single provider passed
 * in at construction and hands the value to the base user injector's static helper.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public MyCouponActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new MyCouponActivity_MembersInjector(userManagerProvider);
  }

  /**
   * get() runs on each call, so every instance gets the provider's current value.
   */
  @Override
  public void injectMembers(MyCouponActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
