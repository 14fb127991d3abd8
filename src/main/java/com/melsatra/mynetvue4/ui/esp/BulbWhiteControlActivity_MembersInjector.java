/*
 * Injects the user manager and media module into a BulbWhiteControlActivity instance that already
 * exists. The create factory and the constructor only store the two providers. injectMembers draws
 * from them and routes each value through the matching base injector, so this class holds no
 * fields of the activity itself.
 */
package com.melsatra.mynetvue4.ui.esp;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulbWhiteControlActivity_MembersInjector implements MembersInjector<BulbWhiteControlActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  public BulbWhiteControlActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider) {  
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
  }

  public static MembersInjector<BulbWhiteControlActivity> create(Provider<UserComponentManager> userManagerProvider, Provider<MediaModule> mediaModuleProvider) {  
      return new BulbWhiteControlActivity_MembersInjector(userManagerProvider, mediaModuleProvider);
  }

  @Override
  public void injectMembers(BulbWhiteControlActivity instance) {  
    // The user field is filled first, then the media field; get() runs on each call.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
  }

}
