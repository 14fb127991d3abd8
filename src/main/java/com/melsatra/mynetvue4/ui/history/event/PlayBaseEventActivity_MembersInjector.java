/*
 * Dagger member injector for PlayBaseEventActivity. It holds one Provider for each injected field
 * across the activity's class chain. injectMembers takes a value from each provider and assigns
 * it: user-activity fields first, then media, then history, and last this class's Amazon client,
 * payment manager and user credential. The static inject methods write the package-private fields
 * directly, which works because this injector is in the activity's package.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity_MembersInjector;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.di.module.HistoryModule;
import com.melsatra.mynetvue4.di.module.MediaModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayBaseEventActivity_MembersInjector implements MembersInjector<PlayBaseEventActivity> {
  /**
   * The provider fields are final and set once in the constructor; a value is taken from each only
   * when injectMembers runs.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<MediaModule> mediaModuleProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<HistoryModule> historyModuleProvider;

  private final Provider<AmazonClientManager> amazonClientManagerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<NVUserCredential> userProvider;

  /**
   * The argument order must match the field order exactly, because every parameter shares a type
   * pattern only with its own field.
   */
  public PlayBaseEventActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<NVUserCredential> userProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.userProvider = userProvider;
  }

  /**
   * create takes the same providers in the same order as the constructor and wraps them in a new
   * injector.
   */
  public static MembersInjector<PlayBaseEventActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<NVUserCredential> userProvider) {
    return new PlayBaseEventActivity_MembersInjector(
        userManagerProvider,
        accountManagerProvider,
        mediaModuleProvider,
        deviceManagerProvider,
        nodeManagerProvider,
        keyManagerProvider,
        historyManagerProvider,
        historyModuleProvider,
        amazonClientManagerProvider,
        paymentManagerProvider,
        userProvider);
  }

  @Override
  public void injectMembers(PlayBaseEventActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryManager(instance, historyManagerProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    injectAmazonClientManager(instance, amazonClientManagerProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectUser(instance, userProvider.get());
  }

  /**
   * Assigns the field directly; this is possible only because the field has package access and
   * both classes share a package.
   */
  public static void injectAmazonClientManager(
      PlayBaseEventActivity instance, AmazonClientManager amazonClientManager) {
    instance.amazonClientManager = amazonClientManager;
  }

  public static void injectPaymentManager(
      PlayBaseEventActivity instance, PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  /**
   * Called last in injectMembers, so user is the final field set on the instance.
   */
  public static void injectUser(PlayBaseEventActivity instance, NVUserCredential user) {
    instance.user = user;
  }
}
