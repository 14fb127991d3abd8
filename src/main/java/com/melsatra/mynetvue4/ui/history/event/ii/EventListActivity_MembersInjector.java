/*
 * Dagger members injector for EventListActivity. It holds one provider for each injected
 * dependency. On injectMembers it fills the base-class fields through the base injectors' static
 * helpers, then sets the activity's own storage client manager field. Of the two create factories,
 * one takes Dagger's internal Provider type and the other adapts javax.inject providers to it.
 */
package com.melsatra.mynetvue4.ui.history.event.ii;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EventListActivity_MembersInjector implements MembersInjector<EventListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<MediaModule> mediaModuleProvider;
  private final Provider<HistoryModule> historyModuleProvider;
  private final Provider<AmazonClientManager> amazonClientManagerProvider;

  public EventListActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
  }

  public static MembersInjector<EventListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    return new EventListActivity_MembersInjector(
        userManagerProvider,
        mediaModuleProvider,
        historyModuleProvider,
        amazonClientManagerProvider);
  }
  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the same
   * injector as the other factory.
   */
  public static MembersInjector<EventListActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<MediaModule> mediaModuleProvider,
      javax.inject.Provider<HistoryModule> historyModuleProvider,
      javax.inject.Provider<AmazonClientManager> amazonClientManagerProvider) {
    return new EventListActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(mediaModuleProvider),
        Providers.asDaggerProvider(historyModuleProvider),
        Providers.asDaggerProvider(amazonClientManagerProvider));
  }

  @Override
  public void injectMembers(EventListActivity instance) {
    // Base-class fields are filled first, from user manager to history module, and the activity's
    // own field last. Each provider's get() is called once per injection.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectAmazonClientManager(instance, amazonClientManagerProvider.get());
  }

  public static void injectAmazonClientManager(
      EventListActivity instance, AmazonClientManager amazonClientManager) {
    // Assigns the field directly, which works because it is a non-private @Inject field in this
    // same package.
    instance.amazonClientManager = amazonClientManager;
  }
}
