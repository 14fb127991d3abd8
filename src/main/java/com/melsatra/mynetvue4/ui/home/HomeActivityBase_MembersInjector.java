/*
 * Fills the injected fields of a HomeActivityBase from two providers. injectMembers takes a
 * UserComponentManager and stores it through BaseUserActivity_MembersInjector, then takes an
 * NVUserCredential and assigns it to the activity's credential field. The static inject methods
 * each handle one field. Subclass injectors such as MIRHomeActivity_MembersInjector call
 * injectCredential directly to reuse that step. Both create overloads build the same injector, one
 * from Dagger providers and one from javax.inject providers.
 */
package com.melsatra.mynetvue4.ui.home;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeActivityBase_MembersInjector implements MembersInjector<HomeActivityBase> {
  /**
   * Queried on every injectMembers call and never cached here, so the provider's own scoping
   * decides whether activities share one instance.
   */
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<NVUserCredential> credentialProvider;

  public HomeActivityBase_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.credentialProvider = credentialProvider;
  }

  public static MembersInjector<HomeActivityBase> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<NVUserCredential> credentialProvider) {
    return new HomeActivityBase_MembersInjector(userManagerProvider, credentialProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so both overloads end up with
   * the same field types.
   */
  public static MembersInjector<HomeActivityBase> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<NVUserCredential> credentialProvider) {
    return new HomeActivityBase_MembersInjector(Providers.asDaggerProvider(userManagerProvider), Providers.asDaggerProvider(credentialProvider));
  }

  @Override
  public void injectMembers(HomeActivityBase instance) {
    // The user manager is set before the credential, and each get() runs at this point, so a
    // provider that throws leaves the activity with only the earlier field filled.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectCredential(instance, credentialProvider.get());
  }

  public static void injectCredential(HomeActivityBase instance, NVUserCredential credential) {
    // Plain assignment, so credential must stay a non-private field that this package can reach.
    instance.credential = credential;
  }

  /**
   * HomeActivityBase now reads its key manager, account manager and AWS client from NvManagers
   * each time, so there are no fields left to fill. Injectors generated against the older fields
   * still call these.
   */
  public static void injectKeyManager(HomeActivityBase instance, NVKeyManager keyManager) {
  }

  /**
   * Passes the account manager on to the base activity's injector instead of storing it on
   * HomeActivityBase.
   */
  public static void injectAccountManager(HomeActivityBase instance, AccountManager accountManager) {
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManager);
  }

  public static void injectAmazonClientManager(HomeActivityBase instance, AmazonClientManager amazonClientManager) {
  }
}
