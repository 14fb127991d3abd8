/*
 * Fills the injected fields of a VideoDetailActivity from four providers. The two create overloads
 * both end in the same constructor: one takes Dagger's internal Provider type, and the other takes
 * javax.inject providers and wraps each with Providers.asDaggerProvider. Each injectMembers call
 * asks every provider for a value again. It sets the user manager, then the media module, then the
 * history module through the base classes' injectors, and sets the credential last, directly on
 * the activity.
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

public final class VideoDetailActivity_MembersInjector implements MembersInjector<VideoDetailActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public VideoDetailActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<VideoDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new VideoDetailActivity_MembersInjector(
        userManagerProvider, mediaModuleProvider, historyModuleProvider, userCredentialProvider);
  }

  /**
   * Accepts standard providers so callers that only hold javax.inject types can still build this
   * injector.
   */
  public static MembersInjector<VideoDetailActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<MediaModule> mediaModuleProvider,
      javax.inject.Provider<HistoryModule> historyModuleProvider,
      javax.inject.Provider<NVUserCredential> userCredentialProvider) {
    // Wrapping makes every stored field the Dagger Provider type, whichever overload was used.
    return new VideoDetailActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(mediaModuleProvider),
        Providers.asDaggerProvider(historyModuleProvider),
        Providers.asDaggerProvider(userCredentialProvider));
  }

  @Override
  public void injectMembers(VideoDetailActivity instance) {
    // Fields declared in the base activities are set through those classes' own injectors; only
    // userCredential is assigned by this class.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  public static void injectUserCredential(
      VideoDetailActivity instance, NVUserCredential userCredential) {
    // Writes the field directly, so userCredential must stay visible from this package; being
    // static, this method can be called without an injector instance.
    instance.userCredential = userCredential;
  }
}
