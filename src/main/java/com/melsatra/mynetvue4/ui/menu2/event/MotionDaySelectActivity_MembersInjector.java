/*
 * Fills the user manager, media module and history module that MotionDaySelectActivity inherits
 * from its base activities. Three providers are fixed in final fields by the constructor or
 * create. On each injectMembers call, one value is read from every provider and handed, with the
 * activity, to the static helper of the base injector that owns that field. The order is user
 * manager, media module, history module.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MotionDaySelectActivity_MembersInjector implements MembersInjector<MotionDaySelectActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public MotionDaySelectActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  /**
   * Same as the constructor. The argument order matches the declared fields.
   */
  public static MembersInjector<MotionDaySelectActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    return new MotionDaySelectActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  /**
   * Each provider is read during this call, so two activities injected at different times may
   * receive different objects, depending on the provider. If one helper fails, the fields set
   * before it stay set.
   */
  @Override
  public void injectMembers(MotionDaySelectActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
