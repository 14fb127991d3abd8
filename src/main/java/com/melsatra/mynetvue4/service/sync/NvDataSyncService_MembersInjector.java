/*
 * Fills the sync adapter field of NvDataSyncService through Dagger: each injectMembers call takes
 * a value from the held provider and writes it straight into the field, so the field must be
 * reachable from this package.
 */
package com.melsatra.mynetvue4.service.sync;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NvDataSyncService_MembersInjector implements MembersInjector<NvDataSyncService> {
  private final Provider<NvDataSyncAdapter> mSyncAdapterProvider;

  public NvDataSyncService_MembersInjector(Provider<NvDataSyncAdapter> mSyncAdapterProvider) {
    this.mSyncAdapterProvider = mSyncAdapterProvider;
  }

  public static MembersInjector<NvDataSyncService> create(
      Provider<NvDataSyncAdapter> mSyncAdapterProvider) {
    return new NvDataSyncService_MembersInjector(mSyncAdapterProvider);
  }

  /**
   * Overload for a javax.inject Provider, which is wrapped into Dagger's own Provider type before
   * the injector is built.
   */
  public static MembersInjector<NvDataSyncService> create(
      javax.inject.Provider<NvDataSyncAdapter> mSyncAdapterProvider) {
    return new NvDataSyncService_MembersInjector(Providers.asDaggerProvider(mSyncAdapterProvider));
  }

  @Override
  public void injectMembers(NvDataSyncService instance) {
    injectMSyncAdapter(instance, mSyncAdapterProvider.get());
  }

  public static void injectMSyncAdapter(
      NvDataSyncService instance, NvDataSyncAdapter mSyncAdapter) {
    instance.mSyncAdapter = mSyncAdapter;
  }
}
