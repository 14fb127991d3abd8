/*
 * Dagger members injector for MotionDetailActivity that fills four fields from providers held
 * since construction. On each injectMembers call it asks every provider for a value, hands the
 * user manager, media module and history module to the base-class injectors, and sets the user
 * credential itself.
 */
package com.melsatra.mynetvue4.ui.history.event;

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

public final class MotionDetailActivity_MembersInjector implements MembersInjector<MotionDetailActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public MotionDetailActivity_MembersInjector(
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
   * Takes Dagger's own Provider type, so the providers are stored without wrapping.
   */
  public static MembersInjector<MotionDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new MotionDetailActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider, userCredentialProvider);
  }

  /**
   * Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider so
   * both provider kinds end up in the same fields.
   */
  public static MembersInjector<MotionDetailActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<MediaModule> mediaModuleProvider,
      javax.inject.Provider<HistoryModule> historyModuleProvider,
      javax.inject.Provider<NVUserCredential> userCredentialProvider) {
    return new MotionDetailActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(mediaModuleProvider),
        Providers.asDaggerProvider(historyModuleProvider),
        Providers.asDaggerProvider(userCredentialProvider));
  }

  @Override
  public void injectMembers(MotionDetailActivity instance) {
    // get() is called on every injection, so whether two activities share an instance depends on
    // each provider's scope. Base-class fields are set first, then this class's own field.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * Static so the component can set the credential without a MembersInjector instance. It writes
   * the field directly, so userCredential must not be private in MotionDetailActivity.
   */
  public static void injectUserCredential(
      MotionDetailActivity instance, NVUserCredential userCredential) {
    instance.userCredential = userCredential;
  }
}
