/*
 * Dagger members injector for BaseMenuActivity. Each injectMembers call asks each stored provider
 * for one value and assigns it. userManager goes through BaseUserActivity's static setter and
 * menuModule through the public static injectMenuModule, which injectors of subclasses can call as
 * well.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseMenuActivity (userManager, menuModule), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseMenuActivity_MembersInjector implements MembersInjector<BaseMenuActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  public BaseMenuActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
  }

  public static MembersInjector<BaseMenuActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    return new BaseMenuActivity_MembersInjector(userManagerProvider, menuModuleProvider);
  }

  @Override
  public void injectMembers(BaseMenuActivity instance) {
    // Reusing the base injector's setter leaves one method that writes userManager. It runs before
    // menuModule, so a failing user manager provider leaves menuModule unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    injectMenuModule(instance, menuModuleProvider.get());
  }

  public static void injectMenuModule(BaseMenuActivity instance, MenuModule menuModule) {
    instance.menuModule = menuModule;
  }
}
