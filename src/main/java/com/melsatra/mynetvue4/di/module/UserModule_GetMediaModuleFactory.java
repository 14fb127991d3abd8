/*
 * Supplies MediaModule instances to Dagger by delegating to UserModule.getMediaModule. The factory
 * holds the module plus one provider per dependency. Each get() call pulls a value from the
 * application, key manager and device manager providers and passes them in, so no MediaModule is
 * kept here. A null return from the module method is rejected with an exception rather than handed
 * to the caller.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.base.NVApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserModule_GetMediaModuleFactory implements Factory<MediaModule> {
  /**
   * Module instance whose getMediaModule method does the actual construction; set once in the
   * constructor and never replaced.
   */
  private final UserModule module;

  private final Provider<NVApplication> applicationProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public UserModule_GetMediaModuleFactory(
      UserModule module,
      Provider<NVApplication> applicationProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public MediaModule get() {
    return getMediaModule(
        module, applicationProvider.get(), keyManagerProvider.get(), deviceManagerProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, so
   * both create forms end in the same constructor.
   */
  public static UserModule_GetMediaModuleFactory create(
      UserModule module,
      javax.inject.Provider<NVApplication> applicationProvider,
      javax.inject.Provider<NVKeyManager> keyManagerProvider,
      javax.inject.Provider<DeviceManager> deviceManagerProvider) {
    return new UserModule_GetMediaModuleFactory(
        module,
        Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(keyManagerProvider),
        Providers.asDaggerProvider(deviceManagerProvider));
  }

  public static UserModule_GetMediaModuleFactory create(
      UserModule module,
      Provider<NVApplication> applicationProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new UserModule_GetMediaModuleFactory(
        module, applicationProvider, keyManagerProvider, deviceManagerProvider);
  }

  /**
   * Static form for callers that already hold the three dependencies; checkNotNullFromProvides
   * throws if the module returns null.
   */
  public static MediaModule getMediaModule(
      UserModule module,
      NVApplication application,
      NVKeyManager keyManager,
      DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(
        module.getMediaModule(application, keyManager, deviceManager));
  }
}
