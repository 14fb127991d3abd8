/*
 * Builds an injector from two providers and, on each injectMembers call, reads both and hands the
 * results to the base user and base menu injectors.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the user manager and the menu module on a RenvizaMotionActivity, both through the base
 * classes' static helpers.
 */
public final class RenvizaMotionActivity_MembersInjector implements MembersInjector<RenvizaMotionActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  public RenvizaMotionActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
  }

  /**
   * A static factory with the same effect as the constructor. The user manager provider comes
   * first and the menu module provider second.
   */
  public static MembersInjector<RenvizaMotionActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    return new RenvizaMotionActivity_MembersInjector(
        userManagerProvider, menuModuleProvider);
  }

  /**
   * The user manager is set first and the menu module second. Both values come from get() at call
   * time and are not kept here.
   */
  @Override
  public void injectMembers(RenvizaMotionActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
  }
}
