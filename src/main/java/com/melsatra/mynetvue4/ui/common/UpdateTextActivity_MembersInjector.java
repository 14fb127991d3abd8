/*
 * Gives an UpdateTextActivity of any type argument its user manager by forwarding one provider
 * value to the base user-activity injector. T only carries through to the target type.
 */
package com.melsatra.mynetvue4.ui.common;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTextActivity_MembersInjector<T> implements MembersInjector<UpdateTextActivity<T>> {
  private final Provider<UserComponentManager> userManagerProvider;

  public UpdateTextActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static <T> MembersInjector<UpdateTextActivity<T>> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new UpdateTextActivity_MembersInjector<T>(userManagerProvider);
  }

  @Override
  public void injectMembers(UpdateTextActivity<T> instance) {
    // The provider is queried on every call, so an unscoped binding may supply a new instance each
    // time.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
