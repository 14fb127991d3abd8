/*
 * Injects the three dependencies a HistoryImageShowActivity inherits: a user manager, a media
 * module and a history module. The providers are kept from the constructor or create. Each
 * injectMembers call reads every provider once and passes the value to the static setter of the
 * base-class injector that owns the field. The order runs from the user base through the media
 * base to the history base.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryImageShowActivity_MembersInjector implements MembersInjector<HistoryImageShowActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  public HistoryImageShowActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
  }

  public static MembersInjector<HistoryImageShowActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider, Provider<HistoryModule> historyModuleProvider) {  
      return new HistoryImageShowActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider);
  }

  @Override
  public void injectMembers(HistoryImageShowActivity instance) {  
    // The user and media fields are set before the history module; each get() happens per
    // injection.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    // The history module is what sets this injector apart from the plain media activities; the
    // activity's own inject call in onHistoryComponentBuilt leads here.
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
  }

}
