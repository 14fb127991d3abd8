/*
 * Supplies a BulbHomeActivity with its user manager and media module through Dagger's
 * MembersInjector contract. The providers are fixed at construction. Injection delegates each
 * value to the static setter of the base-class injector that owns the field.
 */
package com.melsatra.mynetvue4.ui.esp;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulbHomeActivity_MembersInjector implements MembersInjector<BulbHomeActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public BulbHomeActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<BulbHomeActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider) {  
      return new BulbHomeActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(BulbHomeActivity instance) {  
    // The two setters run in this order on every injection, each reading its provider again rather
    // than reusing an earlier value.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }

}
