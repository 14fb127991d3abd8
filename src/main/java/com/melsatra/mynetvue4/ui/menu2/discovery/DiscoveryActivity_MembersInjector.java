/*
 * Gives a DiscoveryActivity its inherited user manager. It calls the base user injector's static
 * helper with the value read from the one provider held here.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryActivity_MembersInjector implements MembersInjector<DiscoveryActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  public DiscoveryActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<DiscoveryActivity> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new DiscoveryActivity_MembersInjector(userManagerProvider);
  }

  /**
   * The provider is read on every injection and not cached.
   */
  @Override
  public void injectMembers(DiscoveryActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
  }
}
