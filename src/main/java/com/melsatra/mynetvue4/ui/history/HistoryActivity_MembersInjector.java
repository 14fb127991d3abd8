/*
 * Fills a HistoryActivity's injected fields from four providers. Each provider's get() is called
 * once per injectMembers call, so each injection receives whatever instance the provider hands out
 * at that moment. The three inherited fields are set through the base-class injectors, and then
 * the activity's own credential field is set directly. Both create overloads build the same
 * injector; one of them first adapts javax.inject providers to Dagger's own Provider type.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  /**
   * The four providers are held unchanged for the injector's lifetime and are not read until
   * injectMembers runs.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public HistoryActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  /**
   * Takes Dagger's internal Provider type directly, so the providers are stored without wrapping.
   */
  public static MembersInjector<HistoryActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new HistoryActivity_MembersInjector(userManagerProvider, mediaModuleProvider, historyModuleProvider, userCredentialProvider);
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * storing it, so injectMembers handles both overloads the same way.
   */
  public static MembersInjector<HistoryActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<MediaModule> mediaModuleProvider,
      javax.inject.Provider<HistoryModule> historyModuleProvider,
      javax.inject.Provider<NVUserCredential> userCredentialProvider) {
    return new HistoryActivity_MembersInjector(Providers.asDaggerProvider(userManagerProvider), Providers.asDaggerProvider(mediaModuleProvider), Providers.asDaggerProvider(historyModuleProvider), Providers.asDaggerProvider(userCredentialProvider));
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // The order runs from the most basic base class to this class: user manager, then media
    // module, then history module, then the credential. A new field for a base class must be
    // injected through that class's own injector, as these lines do.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * A static setter, so it can write the credential into an existing activity without building an
   * injector. The credential field must therefore stay visible to this package.
   */
  public static void injectUserCredential(HistoryActivity instance, NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
