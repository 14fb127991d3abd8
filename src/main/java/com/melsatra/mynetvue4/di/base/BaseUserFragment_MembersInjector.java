package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseUserFragment (userManager), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseUserFragment_MembersInjector implements MembersInjector<BaseUserFragment> {
  private final Provider<UserComponentManager> userManagerProvider;

  public BaseUserFragment_MembersInjector(
      Provider<UserComponentManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  public static MembersInjector<BaseUserFragment> create(
      Provider<UserComponentManager> userManagerProvider) {
    return new BaseUserFragment_MembersInjector(userManagerProvider);
  }

  @Override
  public void injectMembers(BaseUserFragment instance) {
    injectUserManager(instance, userManagerProvider.get());
  }

  public static void injectUserManager(BaseUserFragment instance, UserComponentManager userManager) {
    instance.userManager = userManager;
  }
}
