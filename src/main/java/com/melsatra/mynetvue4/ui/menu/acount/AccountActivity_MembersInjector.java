/*
 * Fills an AccountActivity's injected fields from five providers. injectMembers first sets the
 * fields owned by the user and menu base activities through those classes' own injectors, then
 * sets this activity's three fields through the static inject methods. Each field gets its own
 * get() call, so the account manager provider is asked twice: once for the base-class field and
 * once for the activity's field. Whether both fields receive the same object depends on how that
 * provider is scoped.
 */
package com.melsatra.mynetvue4.ui.menu.acount;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public AccountActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  /**
   * Static factory that only forwards the five providers to the constructor in the same order.
   */
  public static MembersInjector<AccountActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new AccountActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        menuModuleProvider,
        keyManagerProvider,
        credentialProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // Base-class fields are assigned before the subclass's own fields.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  /**
   * These static methods write package-visible fields directly, which is why the injected fields
   * in AccountActivity are not private and this class shares its package.
   */
  public static void injectKeyManager(AccountActivity instance, NVKeyManager keyManager) {
    instance.keyManager = keyManager;
  }

  public static void injectAccountManager(AccountActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCredential(AccountActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
