/*
 * Dagger members injector for PurchasedActivity that assigns four members through base-class
 * helpers. The providers are stored by the constructor and resolved only when injectMembers runs.
 * The order is user manager, media module, payment module, OAuth manager. Because get() is called
 * on each injection, the provider scopes decide whether separate activities receive the same
 * objects.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasedActivity_MembersInjector implements MembersInjector<PurchasedActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  /**
   * Passed along with the payment module to the BasePaymentActivity helper.
   */
  private final Provider<OAuthManager> oAuthManagerProvider;

  public PurchasedActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  /**
   * Same object as the constructor would build, returned as the interface type.
   */
  public static MembersInjector<PurchasedActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider, Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    return new PurchasedActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(PurchasedActivity instance) {
    // The calls run in sequence, so a provider that throws stops injection and leaves the members
    // after it unset.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());

    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
