/*
 * Provides a PlaybackFragmentActivity with a user manager and a media module. Providers captured
 * at construction are read on each injectMembers call. Their values go, in that order, to the
 * static helpers of the user and media base-class injectors, which set the corresponding
 * base-class fields on the activity.
 */
package com.melsatra.mynetvue4.ui.device.player.playback;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackFragmentActivity_MembersInjector implements MembersInjector<PlaybackFragmentActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public PlaybackFragmentActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<PlaybackFragmentActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider) {
    // Wraps the providers without calling them, so building the injector does not create any
    // dependency.
    return new PlaybackFragmentActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(PlaybackFragmentActivity instance) {
    // Each call fetches new values from the providers, so whether two injections share an object
    // depends on the binding's scope. A null provider fails here with a NullPointerException.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }
}
