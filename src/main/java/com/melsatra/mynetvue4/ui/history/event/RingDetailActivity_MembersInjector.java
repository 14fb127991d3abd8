/*
 * Sets the dependencies of RingDetailActivity from Dagger providers. Each provider is stored at
 * construction and queried once per injectMembers call. The values go first to the base activity
 * levels' fields (user, then media, then history) and last to this activity's own three fields.
 * The static inject methods each assign a single field directly, so they work without building an
 * injector.
 */
package com.melsatra.mynetvue4.ui.history.event;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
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

public final class RingDetailActivity_MembersInjector implements MembersInjector<RingDetailActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them afresh.
   * Whether that yields a new object depends on how each provider is scoped.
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

  private final Provider<CloudServiceManager> cloudServiceManagerProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is created until injectMembers
   * runs.
   */
  public RingDetailActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider,
      Provider<CloudServiceManager> cloudServiceManagerProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mediaModuleProvider = mediaModuleProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.historyManagerProvider = historyManagerProvider;
    this.historyModuleProvider = historyModuleProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
    this.cloudServiceManagerProvider = cloudServiceManagerProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  /**
   * Static factory that passes the same eleven providers, in the same order, to the constructor.
   */
  public static MembersInjector<RingDetailActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<MediaModule> mediaModuleProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<HistoryManager> historyManagerProvider,
      Provider<HistoryModule> historyModuleProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider,
      Provider<CloudServiceManager> cloudServiceManagerProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new RingDetailActivity_MembersInjector(userManagerProvider, accountManagerProvider, mediaModuleProvider, deviceManagerProvider, nodeManagerProvider, keyManagerProvider, historyManagerProvider, historyModuleProvider, amazonClientManagerProvider, cloudServiceManagerProvider, userCredentialProvider);
  }

  @Override
  public void injectMembers(RingDetailActivity instance) {
    // The order follows the class hierarchy from the base user activity down, so base fields are
    // set before this activity's own. Each get() creates or fetches its value at this point.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectMediaModule(instance, mediaModuleProvider.get());
    BaseMediaActivity_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectNodeManager(instance, nodeManagerProvider.get());
    BaseMediaActivity_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // Sets the history manager and module on the base history activity level.
    BaseHistoryActivity_MembersInjector.injectHistoryManager(instance, historyManagerProvider.get());
    BaseHistoryActivity_MembersInjector.injectHistoryModule(instance, historyModuleProvider.get());
    // These are direct field writes, which need the @Inject fields of RingDetailActivity to be
    // non-private and in the same package.
    injectAmazonClientManager(instance, amazonClientManagerProvider.get());
    injectCloudServiceManager(instance, cloudServiceManagerProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without supplying the other providers.
   */
  public static void injectAmazonClientManager(
      RingDetailActivity instance, AmazonClientManager amazonClientManager) {
    instance.amazonClientManager = amazonClientManager;
  }

  public static void injectCloudServiceManager(
      RingDetailActivity instance, CloudServiceManager cloudServiceManager) {
    instance.cloudServiceManager = cloudServiceManager;
  }

  public static void injectUserCredential(
      RingDetailActivity instance, NVUserCredential userCredential) {
    // The activity passes the credential set here to whichever presenter it builds.
    instance.userCredential = userCredential;
  }
}
