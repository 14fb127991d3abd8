/*
 * Supplies a PlayerActivityTpl with a user manager and a media module. Both providers are kept
 * from construction. Each injectMembers call reads them and hands the values to the static helpers
 * of the user and media base-class injectors, user first.
 */
package com.melsatra.mynetvue4.ui.device.player;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivityTpl_MembersInjector implements MembersInjector<PlayerActivityTpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public PlayerActivityTpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<PlayerActivityTpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    // Only wraps the two providers; nothing is resolved until injectMembers runs.
    return new PlayerActivityTpl_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(PlayerActivityTpl instance) {
    // get() is called per injection, so the binding's scope decides whether instances are shared.
    // A null provider given to the constructor fails here with a NullPointerException.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
