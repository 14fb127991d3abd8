/*
 * Dagger members injector that fills BaseHistoryDetailActivity's injected members. It delegates to
 * the injector helpers of the base classes that own those fields. On every injectMembers call it
 * calls get() on each provider, so whether instances are shared depends on how the providers are
 * scoped. The assignments run in order: user manager, then media module, then history module.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHistoryDetailActivity_MembersInjector implements MembersInjector<BaseHistoryDetailActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public BaseHistoryDetailActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<BaseHistoryDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    return new BaseHistoryDetailActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  @Override
  public void injectMembers(BaseHistoryDetailActivity instance) {
    // Each provider is read right before its assignment; if a get() throws, the members after it
    // stay unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }
}
