/*
 * Fills the fields that EventDetailActivityOEMImpl inherits from its base activities, using three
 * providers that are given once to the constructor or to create and kept in final fields.
 * injectMembers takes one value from each provider and passes it, with the instance, to a static
 * helper on the matching base-activity injector. The values are always set in the same order: user
 * manager, then media module, then history module.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailActivityOEMImpl_MembersInjector implements MembersInjector<EventDetailActivityOEMImpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public EventDetailActivityOEMImpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  /**
   * Does the same as the public constructor. The providers must be passed in the same order the
   * fields are declared: user manager, media, history.
   */
  public static MembersInjector<EventDetailActivityOEMImpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    return new EventDetailActivityOEMImpl_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  /**
   * get() is called on every provider each time this method runs, so an activity injected later
   * gets whatever the provider returns at that moment. No value is kept between calls.
   */
  @Override
  public void injectMembers(EventDetailActivityOEMImpl instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
