/*
 * Dagger members injector for BasePaymentActivity. injectMembers takes one value from each of its
 * four providers and assigns the fields from the top of the class chain down. userManager and
 * mediaModule go through the static setters of the BaseUserActivity and BaseMediaActivity
 * injectors, then paymentModule and oAuthManager through this class's own setters. Those setters
 * are public and static, so injectors of subclasses can fill the fields the same way. The
 * providers are only stored until injectMembers runs.
 */
package com.melsatra.mynetvue4.di.base;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a BasePaymentActivity (userManager, mediaModule, paymentModule, oAuthManager), using the injectors of its base
 * classes for the fields they declare.
 */
public final class BasePaymentActivity_MembersInjector implements MembersInjector<BasePaymentActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  public BasePaymentActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  public static MembersInjector<BasePaymentActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    return new BasePaymentActivity_MembersInjector(userManagerProvider, mediaModuleProvider, paymentModuleProvider, oAuthManagerProvider);
  }

  @Override
  public void injectMembers(BasePaymentActivity instance) {
    // The base setters take their own class types, so passing this instance to them relies on
    // BasePaymentActivity being a BaseMediaActivity and so a BaseUserActivity.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());

    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());

    injectPaymentModule(instance, paymentModuleProvider.get());

    // Assignment follows the order of these calls: a provider that throws stops the chain and
    // leaves every later field at its prior value.
    injectOAuthManager(instance, oAuthManagerProvider.get());
  }

  /**
   * The setter does no check, so a direct call with null stores null.
   */
  public static void injectPaymentModule(BasePaymentActivity instance, PaymentModule paymentModule) {
    instance.paymentModule = paymentModule;
  }

  public static void injectOAuthManager(BasePaymentActivity instance, OAuthManager oAuthManager) {
    instance.oAuthManager = oAuthManager;
  }

  /**
   * BasePaymentActivity now reads its PaymentManager from NvManagers each time, so there is no field left
   * to fill. Injectors generated against the older field still call this.
   */
  public static void injectPaymentManager(BasePaymentActivity instance, PaymentManager paymentManager) {
  }
}
