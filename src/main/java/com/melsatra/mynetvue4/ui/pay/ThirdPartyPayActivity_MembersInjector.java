/*
 * Fills the pay activity's injected fields from nine providers, one per member. injectMembers
 * calls get() on each provider and assigns the result through the static injectors of three base
 * classes: BaseUserActivity fields first, then BaseMediaActivity, then BasePaymentActivity. The
 * fields must be set before the activity uses them; for example, initData reads the payment
 * manager, the device manager and oAuthManager.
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

public final class ThirdPartyPayActivity_MembersInjector
    implements MembersInjector<ThirdPartyPayActivity> {
  /**
   * All nine provider fields are final, set once by the constructor and only read in
   * injectMembers.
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

  public ThirdPartyPayActivity_MembersInjector(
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
   * Static factory that forwards its arguments to the constructor; both take the providers in the
   * same order, so a new dependency must be added to both in step.
   */
  public static MembersInjector<ThirdPartyPayActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<OAuthManager> oAuthManagerProvider) {
    return new ThirdPartyPayActivity_MembersInjector(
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

  @Override
  public void injectMembers(ThirdPartyPayActivity instance) {
    // Each provider is queried on every call, so injecting twice assigns whatever the providers
    // return the second time.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentManager(
        instance, paymentManagerProvider.get());
    // oAuthManager supplies the WX API that initData passes to the presenter.
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
  }
}
