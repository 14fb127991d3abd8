/*
 * Dagger members injector that fills every injected field of SelectServiceTypeActivity, including
 * those declared in its base classes. It holds one Provider per dependency, received through the
 * constructor or create. injectMembers calls get() on each Provider once and passes the value to
 * the BaseUserActivity, BaseMediaActivity and BasePaymentActivity injector helpers, in that order.
 * Last, it sets the activity's own historyManager. injectHistoryManager is public and static so
 * that single field can be set on its own.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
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

public final class SelectServiceTypeActivity_MembersInjector implements MembersInjector<SelectServiceTypeActivity> {
  /**
   * Each Provider field matches one constructor argument in the same order. Values are obtained
   * only inside injectMembers, so dependencies are resolved at injection time, not when this
   * injector is built.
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

  private final Provider<HistoryManager> historyManagerProvider;

  /**
   * Plain field assignment with no null checks; a null Provider only fails later, when
   * injectMembers calls get() on it.
   */
  public SelectServiceTypeActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<OAuthManager> oAuthManagerProvider,
      Provider<HistoryManager> historyManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.paymentModuleProvider = paymentModuleProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.oAuthManagerProvider = oAuthManagerProvider;
    this.historyManagerProvider = historyManagerProvider;
  }

  /**
   * Static factory that returns the same object the constructor would build. The argument order
   * must match the constructor exactly, since several parameters are easy to swap.
   */
  public static MembersInjector<SelectServiceTypeActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<PaymentModule> paymentModuleProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<OAuthManager> oAuthManagerProvider,
      Provider<HistoryManager> historyManagerProvider) {
    return new SelectServiceTypeActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        paymentModuleProvider,
        paymentManagerProvider,
        oAuthManagerProvider,
        historyManagerProvider);
  }

  /**
   * Superclass fields are injected before the subclass field, so the activity's own field is set
   * last.
   */
  @Override
  public void injectMembers(SelectServiceTypeActivity instance) {
    // Each base class helper sets fields declared on that class, which is why three different
    // injector classes are called here.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentModule(
        instance, paymentModuleProvider.get());
    BasePaymentActivity_MembersInjector.injectPaymentManager(
        instance, paymentManagerProvider.get());
    BasePaymentActivity_MembersInjector.injectOAuthManager(instance, oAuthManagerProvider.get());
    // This is the only field declared directly on SelectServiceTypeActivity, matching its single
    // @Inject member.
    injectHistoryManager(instance, historyManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class lives in the same package
   * as the activity.
   */
  public static void injectHistoryManager(
      SelectServiceTypeActivity instance, HistoryManager historyManager) {
    instance.historyManager = historyManager;
  }
}
