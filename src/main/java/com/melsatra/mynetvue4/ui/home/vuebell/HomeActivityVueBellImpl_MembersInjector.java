/*
 * Dagger members injector for HomeActivityVueBellImpl. It holds eight providers, and injectMembers
 * takes one object from each and writes it into the activity. Fields declared higher in the
 * hierarchy are set first, through the BaseUserActivity and HomeActivityBase injectors. This
 * class's device, history and node managers are set after them, through the static inject methods.
 * The providers are only stored at construction, so nothing is resolved until injectMembers runs.
 */
package com.melsatra.mynetvue4.ui.home.vuebell;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;
import com.melsatra.mynetvue4.ui.home.HomeActivityBase_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityVueBellImpl_MembersInjector implements MembersInjector<HomeActivityVueBellImpl> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NVKeyManager> keyManagerProvider;

  private final Provider<AmazonClientManager> amazonClientManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<HistoryManager> historyManagerProvider;

  private final Provider<DeviceNodeManager> nodeManagerProvider;

  /**
   * Stores the providers without calling get, so creating the injector resolves no dependency.
   */
  public HomeActivityVueBellImpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider,
      Provider<NVUserCredential> credentialProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
    this.credentialProvider = credentialProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
  }

  /**
   * Factory that only forwards to the constructor; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<HomeActivityVueBellImpl> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider,
      Provider<NVUserCredential> credentialProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider) {
    return new HomeActivityVueBellImpl_MembersInjector(userManagerProvider, accountManagerProvider, keyManagerProvider, amazonClientManagerProvider, credentialProvider, deviceManagerProvider, historyManagerProvider, nodeManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivityVueBellImpl instance) {
    // Fields are set from the base activity's down to this class's own, and each value is fetched
    // from its provider at this moment.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    HomeActivityBase_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // accountManagerProvider.get is called a second time here for the home-base field; whether
    // both account-manager fields receive one object depends on how that binding is scoped.
    HomeActivityBase_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    HomeActivityBase_MembersInjector.injectAmazonClientManager(instance, amazonClientManagerProvider.get());
    HomeActivityBase_MembersInjector.injectCredential(instance, credentialProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectHistoryManager(instance, historyManagerProvider.get());
    injectNodeManager(instance, nodeManagerProvider.get());
  }

  /**
   * Each static setter writes one package-private field directly and does nothing else.
   */
  public static void injectDeviceManager(HomeActivityVueBellImpl instance,
      DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectHistoryManager(HomeActivityVueBellImpl instance,
      HistoryManager historyManager) {
    instance.historyManager = historyManager;
  }

  public static void injectNodeManager(HomeActivityVueBellImpl instance,
      DeviceNodeManager nodeManager) {
    instance.nodeManager = nodeManager;
  }
}
