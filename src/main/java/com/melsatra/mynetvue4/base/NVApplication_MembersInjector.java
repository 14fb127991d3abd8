/*
 * Sets five fields of an NVApplication instance from providers. The constructor, or either create
 * method, stores one provider per field. injectMembers then calls each provider's get once and
 * assigns the result through the matching static inject method. The static methods also let a
 * single field be set on its own without the other providers. The fields are written directly, so
 * they must stay visible to this package.
 */
package com.melsatra.mynetvue4.base;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.component.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NVApplication_MembersInjector implements MembersInjector<NVApplication> {
  /**
   * One provider per injected field, each fixed at construction; get is not called until
   * injectMembers runs.
   */
  private final Provider<AppComponent> appComponentProvider;
  private final Provider<NVKeyManager> keyManagerProvider;
  private final Provider<UserComponentManager> userComponentManagerProvider;
  private final Provider<DeviceNodeManager> nodeManagerProvider;
  private final Provider<AmazonClientManager> amazonClientManagerProvider;
  public NVApplication_MembersInjector(Provider<AppComponent> appComponentProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<UserComponentManager> userComponentManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    this.appComponentProvider = appComponentProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.userComponentManagerProvider = userComponentManagerProvider;
    this.nodeManagerProvider = nodeManagerProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
  }
  public static MembersInjector<NVApplication> create(Provider<AppComponent> appComponentProvider,
      Provider<NVKeyManager> keyManagerProvider,
      Provider<UserComponentManager> userComponentManagerProvider,
      Provider<DeviceNodeManager> nodeManagerProvider,
      Provider<AmazonClientManager> amazonClientManagerProvider) {
    return new NVApplication_MembersInjector(appComponentProvider, keyManagerProvider, userComponentManagerProvider, nodeManagerProvider, amazonClientManagerProvider);
  }
  /**
   * Same as the create above, but it accepts javax.inject providers and wraps each one with
   * Providers.asDaggerProvider before building the injector.
   */
  public static MembersInjector<NVApplication> create(
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<NVKeyManager> keyManagerProvider,
      javax.inject.Provider<UserComponentManager> userComponentManagerProvider,
      javax.inject.Provider<DeviceNodeManager> nodeManagerProvider,
      javax.inject.Provider<AmazonClientManager> amazonClientManagerProvider) {
    return new NVApplication_MembersInjector(Providers.asDaggerProvider(appComponentProvider), Providers.asDaggerProvider(keyManagerProvider), Providers.asDaggerProvider(userComponentManagerProvider), Providers.asDaggerProvider(nodeManagerProvider), Providers.asDaggerProvider(amazonClientManagerProvider));
  }
  @Override
  public void injectMembers(NVApplication instance) {
    // Fields are set in this order: app component, key manager, user component manager, node
    // manager, Amazon client manager. If a provider throws, the fields before it are already set
    // and the later ones are left unset.
    injectAppComponent(instance, appComponentProvider.get());
    injectKeyManager(instance, keyManagerProvider.get());
    injectUserComponentManager(instance, userComponentManagerProvider.get());
    injectNodeManager(instance, nodeManagerProvider.get());
    injectAmazonClientManager(instance, amazonClientManagerProvider.get());
  }
  /**
   * Assigns without any null check, so a null argument simply sets the field to null.
   */
  public static void injectAppComponent(NVApplication instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }
  public static void injectKeyManager(NVApplication instance, NVKeyManager keyManager) {
    instance.keyManager = keyManager;
  }
  public static void injectUserComponentManager(NVApplication instance,
      UserComponentManager userComponentManager) {
    instance.userComponentManager = userComponentManager;
  }
  public static void injectNodeManager(NVApplication instance, DeviceNodeManager nodeManager) {
    instance.nodeManager = nodeManager;
  }
  public static void injectAmazonClientManager(NVApplication instance,
      AmazonClientManager amazonClientManager) {
    instance.amazonClientManager = amazonClientManager;
  }
}
