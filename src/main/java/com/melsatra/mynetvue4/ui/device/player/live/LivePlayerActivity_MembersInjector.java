/*
 * Fills the three injected members of a LivePlayerActivity. The user manager and media module are
 * set through the static methods of its base classes' injectors, and the account field is set
 * directly. Each injectMembers call takes one value from each provider, in that order.
 */
package com.melsatra.mynetvue4.ui.device.player.live;

import android.accounts.Account;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a LivePlayerActivity (userManager, mediaModule, account), using the injectors of its base
 * classes for the fields they declare.
 */
public final class LivePlayerActivity_MembersInjector implements MembersInjector<LivePlayerActivity> {
  /**
   * The three providers are fixed at construction and read again on every injection.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<Account> accountProvider;

  public LivePlayerActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<Account> accountProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * A static factory that simply calls the constructor with the same providers.
   */
  public static MembersInjector<LivePlayerActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<Account> accountProvider) {
    return new LivePlayerActivity_MembersInjector(userManagerProvider, mediaModuleProvider, accountProvider);
  }

  @Override
  public void injectMembers(LivePlayerActivity instance) {
    // Base-class members are filled first, the user manager before the media module.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    injectAccount(instance, accountProvider.get());
  }

  /**
   * Static, so an account can be set without an injector instance.
   */
  public static void injectAccount(LivePlayerActivity instance, Account account) {
    // Writes the field directly, so the activity's account field must not be private.
    instance.account = account;
  }
}
