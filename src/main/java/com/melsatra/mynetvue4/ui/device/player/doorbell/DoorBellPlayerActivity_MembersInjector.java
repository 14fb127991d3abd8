/*
 * Injects a DoorBellPlayerActivity with a user manager and a media module. The two providers are
 * stored at construction. On each injectMembers call their values are passed, user first, to the
 * static setters of the user and media base-class injectors, which fill the fields declared on
 * those base classes.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoorBellPlayerActivity_MembersInjector implements MembersInjector<DoorBellPlayerActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public DoorBellPlayerActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<DoorBellPlayerActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    // Forwards its arguments unchanged so callers can hold the injector as a MembersInjector.
    return new DoorBellPlayerActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(DoorBellPlayerActivity instance) {
    // Resolution happens here rather than in the constructor, so a null provider surfaces only at
    // injection, as a NullPointerException. Unscoped bindings may yield new objects on each call.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
