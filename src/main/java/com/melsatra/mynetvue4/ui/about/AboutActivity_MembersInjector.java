/*
 * Dagger members injector for the about screen. It holds providers for the user component manager,
 * the account manager and the menu module. On each injection it takes one instance from each
 * provider and writes it into fields declared by the base activity classes, using their own
 * injector helpers.
 */
package com.melsatra.mynetvue4.ui.about;

import com.melsatra.client.api.AccountManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  public AboutActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
  }

  /**
   * Static factory equivalent to the constructor; it takes the same three providers in the same
   * order.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuModule> menuModuleProvider) {
    return new AboutActivity_MembersInjector(userManagerProvider, accountManagerProvider, menuModuleProvider);
  }

  /**
   * The user-level fields are set first, then the menu module. Each provider's get() is called
   * once per injection.
   */
  @Override
  public void injectMembers(AboutActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
  }

}
