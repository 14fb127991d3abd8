/*
 * Sets the user manager, media module and history module that EventDetailActivity inherits, taking
 * each from its own provider. The three providers are fixed when the injector is built. Each
 * injectMembers call reads all three and passes the values to the static helpers of the base user,
 * media and history injectors, in that order.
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

public final class EventDetailActivity_MembersInjector implements MembersInjector<EventDetailActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public EventDetailActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  /**
   * A static factory that wraps the constructor. Swapping two arguments would still compile only
   * where the provider types match, and here all three types are different, so the compiler
   * catches any mix-up.
   */
  public static MembersInjector<EventDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    return new EventDetailActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  /**
   * The three helpers run one after another on the same instance. If a provider throws, the fields
   * set before it stay set and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(EventDetailActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
