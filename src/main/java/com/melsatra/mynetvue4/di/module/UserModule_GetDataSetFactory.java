/*
 * Supplies the user's NvDataSet through UserModule.getDataSet, passing the application from
 * applicationProvider. The module already created the set in its constructor, so each get()
 * returns that same set and the application argument never builds a new one.
 */
package com.melsatra.mynetvue4.di.module;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserModule_GetDataSetFactory implements Factory<NvDataSet> {
  private final UserModule module;
  private final Provider<NVApplication> applicationProvider;

  public UserModule_GetDataSetFactory(UserModule module, Provider<NVApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NvDataSet get() {
    return getDataSet(module, applicationProvider.get());
  }

  public static UserModule_GetDataSetFactory create(UserModule module, javax.inject.Provider<NVApplication> applicationProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider before they are stored.
    return new UserModule_GetDataSetFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static UserModule_GetDataSetFactory create(UserModule module, Provider<NVApplication> applicationProvider) {
    return new UserModule_GetDataSetFactory(module, applicationProvider);
  }

  public static NvDataSet getDataSet(UserModule module, NVApplication application) {
    // A null set throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getDataSet(application));
  }
}
