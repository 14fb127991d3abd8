/*
 * Fills OrderListActivity's injected fields. injectMembers first gives the base user activity its
 * user component manager, through the base class's injector, and then sets userCredential. Each
 * value is taken from its provider at the moment of injection. The two create overloads build the
 * same injector; the javax overload wraps each provider as a Dagger provider first.
 */
package com.melsatra.mynetvue4.ui.menu2.order;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  // Supplies the manager passed to the base user activity's injector.
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> userCredentialProvider;

  public OrderListActivity_MembersInjector(Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.userCredentialProvider = userCredentialProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> userCredentialProvider) {
    return new OrderListActivity_MembersInjector(userManagerProvider, userCredentialProvider);
  }

  public static MembersInjector<OrderListActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<NVUserCredential> userCredentialProvider) {
    return new OrderListActivity_MembersInjector(Providers.asDaggerProvider(userManagerProvider), Providers.asDaggerProvider(userCredentialProvider));
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // Base-class fields are set before this class's own field, matching superclass-first order.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectUserCredential(instance, userCredentialProvider.get());
  }

  public static void injectUserCredential(OrderListActivity instance,
      NVUserCredential userCredential) {
    // This is a direct field write, so userCredential cannot be private in OrderListActivity.
    instance.userCredential = userCredential;
  }
}
