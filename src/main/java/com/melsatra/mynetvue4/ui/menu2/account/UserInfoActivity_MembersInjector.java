/*
 * Implements Dagger's MembersInjector for UserInfoActivity by holding three providers and writing
 * one instance from each into the activity. injectMembers first sets the base-class members (user
 * manager, menu module) through those classes' injectors, then the activity's own credential
 * field. The two create overloads differ only in the provider type: javax providers are wrapped
 * with Providers.asDaggerProvider.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MenuModule;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MenuModule> menuModuleProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public UserInfoActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.menuModuleProvider = menuModuleProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<UserInfoActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MenuModule> menuModuleProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new UserInfoActivity_MembersInjector(
        userManagerProvider, menuModuleProvider, credentialProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // get() runs on every injection, so whether each call yields a new instance or a shared one
    // depends on the provider passed in.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMenuActivity_MembersInjector.injectMenuModule(instance, menuModuleProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one, so callers holding either provider type
   * build the same injector.
   */
  public static MembersInjector<UserInfoActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<MenuModule> menuModuleProvider,
      javax.inject.Provider<NVUserCredential> credentialProvider) {
    return new UserInfoActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(menuModuleProvider),
        Providers.asDaggerProvider(credentialProvider));
  }

  /**
   * A direct field write, which is why UserInfoActivity.credential is package-visible instead of
   * private.
   */
  public static void injectCredential(UserInfoActivity instance, NVUserCredential credential) {
    instance.credential = credential;
  }
}
