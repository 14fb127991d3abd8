/*
 * Fills the dependency fields of a SelectPayMethodActivity under Dagger's MembersInjector
 * contract. The four providers are captured once at construction. Each injectMembers call pulls
 * one value from each provider and passes it to static helpers of the activity's base-class
 * injectors, in this order: user manager, media module, payment module, then OAuth manager.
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

public final class SelectPayMethodActivity_MembersInjector implements MembersInjector<SelectPayMethodActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  /**
   * The payment-module provider and this one both feed helpers on the payment base injector, so
   * the activity receives both values through that base class's fields.
   */
  private final Provider<OAuthManager> oAuthManagerProvider;

  public SelectPayMethodActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<SelectPayMethodActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    // Only forwards its arguments, so callers get an injector typed as MembersInjector without
    // naming this class.
    return new SelectPayMethodActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(SelectPayMethodActivity instance) {
    // Each get() runs at injection time, not at construction, so whether the activity gets a fresh
    // or shared object depends on the binding's scope. A null provider passed to the constructor
    // only fails here, with a NullPointerException.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
