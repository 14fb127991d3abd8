/*
 * Sets the dependencies of a PlaySmartGuardEventActivity. Building the injector only stores its
 * eleven providers. injectMembers resolves each one with get and passes the value to the static
 * setter of the class that declares the field: BaseUserActivity, BaseMediaActivity,
 * BaseHistoryActivity, then PlayBaseEventActivity.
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

/**
 * Holds one provider per injectable field; these are the same set and order as in the doorbell
 * event activity's injector, because both call the same helpers.
 */
public final class PlaySmartGuardEventActivity_MembersInjector implements MembersInjector<PlaySmartGuardEventActivity> {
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
   * Keeps the providers as passed; none is resolved here, so building the injector creates none of
   * the managers.
   */
  public PlaySmartGuardEventActivity_MembersInjector(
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
   * Static factory that forwards all eleven providers unchanged and returns a new injector on each
   * call.
   */
  public static MembersInjector<PlaySmartGuardEventActivity> create(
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
      return new PlaySmartGuardEventActivity_MembersInjector(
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

  /**
   * Makes eleven get calls per activity and assigns the results; if any provider throws, the
   * fields after it in this sequence stay unset.
   */
  @Override
  public void injectMembers(PlaySmartGuardEventActivity instance) {
    // Account-level fields, handled by the BaseUserActivity injector.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // Media dependencies: module, device manager, node manager and key manager.
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // History manager and history module, set through the BaseHistoryActivity injector.
    BaseHistoryActivity_MembersInjector.injectHistoryManager(instance, historyManagerProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    // Event-playback fields come last: the client manager, the payment manager and the
    // NVUserCredential, whose userID the activity compares with the device owner to decide whether
    // to offer deletion.
    PlayBaseEventActivity_MembersInjector.injectAmazonClientManager(instance, amazonClientManagerProvider.get());
    PlayBaseEventActivity_MembersInjector.injectPaymentManager(instance, paymentManagerProvider.get());
    PlayBaseEventActivity_MembersInjector.injectUser(instance, userProvider.get());
  }
}
