/*
 * Fills the injected fields of a BankCardPayActivity for Dagger. It keeps one Provider per
 * dependency, and all nine target fields belong to the three base classes BaseUserActivity,
 * BaseMediaActivity and BasePaymentActivity. Nothing is resolved when the injector is built. Each
 * injectMembers call asks every provider for a value and passes it to that base class's static
 * inject method, user fields first, then media, then payment.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.MediaModule;
import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardPayActivity_MembersInjector implements MembersInjector<BankCardPayActivity> {
  /**
   * Each provider feeds the base-class inject method of the matching name in injectMembers.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<PaymentModule> paymentModuleProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<OAuthManager> oAuthManagerProvider;

  /**
   * Stores the nine providers without calling them, so no dependency is resolved until
   * injectMembers runs.
   */
  public BankCardPayActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
  }

  /**
   * Static factory that builds a new injector over the given providers; nothing is cached, so each
   * call returns a separate injector.
   */
  public static MembersInjector<BankCardPayActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
      return new BankCardPayActivity_MembersInjector(
          userManagerProvider, 
          accountManagerProvider, 
          mediaModuleProvider, 
          deviceManagerProvider, 
          nodeManagerProvider, 
          keyManagerProvider, 
          paymentModuleProvider, 
          paymentManagerProvider, 
          oAuthManagerProvider);
  }

  /**
   * Calls get on each provider once per injection, in the order below; if a provider throws, the
   * fields after it are left unset.
   */
  @Override
  public void injectMembers(BankCardPayActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentManager(instance, paymentManagerProvider.get());
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
