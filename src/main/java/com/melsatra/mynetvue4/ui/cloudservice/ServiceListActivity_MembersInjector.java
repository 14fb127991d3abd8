/*
 * Injects a ServiceListActivity with the same four dependencies, in the same order, as the
 * payment-selection screen. Providers stored at construction are queried on every injectMembers
 * call. The results go to the user, media and payment base-class injectors, and the payment
 * injector receives two of them: the payment module and the OAuth manager.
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

public final class ServiceListActivity_MembersInjector implements MembersInjector<ServiceListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  /**
   * Its value reaches the activity through the payment base injector, not a helper of this class.
   */
  private final Provider<OAuthManager> oAuthManagerProvider;

  public ServiceListActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<ServiceListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    // A plain factory that lets callers obtain the injector through the MembersInjector interface.
    return new ServiceListActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(ServiceListActivity instance) {
    // Values are fetched from the providers only here, so injecting the same activity twice may
    // hand over different instances when a binding is unscoped. A null provider stored earlier
    // throws a NullPointerException at this point.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
