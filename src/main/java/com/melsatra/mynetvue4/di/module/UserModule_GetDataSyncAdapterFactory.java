/*
 * Supplies NvDataSyncAdapter through UserModule.getDataSyncAdapter, handing it the application
 * from applicationProvider. The module builds the adapter around its NvDataSet on the first call
 * and returns that adapter afterwards, so the application from later get() calls has no effect.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.sync.NvDataSyncAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserModule_GetDataSyncAdapterFactory implements Factory<NvDataSyncAdapter> {
  private final UserModule module;
  private final Provider<NVApplication> applicationProvider;

  public UserModule_GetDataSyncAdapterFactory(UserModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NvDataSyncAdapter get() {
    // applicationProvider.get() runs on every call, even after the adapter exists.
    return getDataSyncAdapter(module, applicationProvider.get());
  }

  public static UserModule_GetDataSyncAdapterFactory create(UserModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider.
    return new UserModule_GetDataSyncAdapterFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static UserModule_GetDataSyncAdapterFactory create(UserModule module, Provider<NVApplication> applicationProvider) {
    return new UserModule_GetDataSyncAdapterFactory(module, applicationProvider);
  }

  public static NvDataSyncAdapter getDataSyncAdapter(UserModule module, NVApplication application) {
    return Preconditions.checkNotNullFromProvides(module.getDataSyncAdapter(application));
  }
}
