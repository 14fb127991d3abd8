package com.melsatra.mynetvue4.di.base;

import com.melsatra.client.api.HistoryManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BaseHistoryActivity (userManager, mediaModule, historyModule), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BaseHistoryActivity_MembersInjector implements MembersInjector<BaseHistoryActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public BaseHistoryActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  public static MembersInjector<BaseHistoryActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider) {
    return new BaseHistoryActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  @Override
  public void injectMembers(BaseHistoryActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    injectHistoryModule(instance, historyModuleProvider.get());
  }

  public static void injectHistoryModule(BaseHistoryActivity instance, HistoryModule historyModule) {
    instance.historyModule = historyModule;
  }

  /**
   * BaseHistoryActivity now reads its HistoryManager from NvManagers each time, so there is no field left
   * to fill. Injectors generated against the older field still call this.
   */
  public static void injectHistoryManager(BaseHistoryActivity instance, HistoryManager historyManager) {
  }
}
