/*
 * Fills UserInfoActivity's injected fields from five providers, covering two base classes and the
 * activity itself. injectMembers works from the top of the hierarchy down. It sets the user
 * manager and account manager through BaseUserActivity_MembersInjector, then the menu module
 * through BaseMenuActivity_MembersInjector, then the activity's own key manager, account manager
 * and credential. The static setters assign package-visible fields directly, so this class must
 * share the activity's package.
 */
package com.melsatra.mynetvue4.ui.menu2.acount;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  /**
   * Only stores the five providers; none is resolved until injectMembers runs.
   */
  public UserInfoActivity_MembersInjector(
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
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<UserInfoActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new UserInfoActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        menuModuleProvider,
        keyManagerProvider,
        credentialProvider);
  }

  /**
   * Base-class fields are set before subclass fields. accountManagerProvider.get() is called once
   * for the base field and once for the activity's field, and the provider's scope decides whether
   * they share one instance.
   */
  @Override
  public void injectMembers(UserInfoActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectKeyManager(UserInfoActivity instance, NVKeyManager keyManager) {
    // Direct assignment with no null check; a null from the provider leaves the field null.
    instance.keyManager = keyManager;
  }

  public static void injectAccountManager(
      UserInfoActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCredential(UserInfoActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
