/*
 * Completes a HomeActivityRenviZaImpl with two values taken from providers given at construction.
 * The user manager goes through the base user injector and the credential through the home base
 * injector.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the inherited user manager and, through HomeActivityBase's helper, the credential on a
 * HomeActivityRenviZaImpl.
 */
public final class HomeActivityRenviZaImpl_MembersInjector implements MembersInjector<HomeActivityRenviZaImpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public HomeActivityRenviZaImpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  /**
   * Has the same effect as the constructor, with the user manager provider first and the
   * credential provider second.
   */
  public static MembersInjector<HomeActivityRenviZaImpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new HomeActivityRenviZaImpl_MembersInjector(
        userManagerProvider, credentialProvider);
  }

  /**
   * The user manager is set before the credential. Both providers are read on every call, so
   * nothing but the providers themselves is held between injections.
   */
  @Override
  public void injectMembers(HomeActivityRenviZaImpl instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    HomeActivityBase_MembersInjector.injectCredential(instance, credentialProvider.get());
  }
}
