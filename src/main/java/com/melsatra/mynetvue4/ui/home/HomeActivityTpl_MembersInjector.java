/*
 * Dagger members injector that fills HomeActivityTpl's injected fields from five providers.
 * injectMembers does not set fields itself. It calls the static inject methods of the
 * BaseUserActivity and HomeActivityBase injectors, so the fields declared in each superclass are
 * set by that superclass's injector. Each field takes a value from its provider at injection time.
 */
package com.melsatra.mynetvue4.ui.home;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivityTpl_MembersInjector implements MembersInjector<HomeActivityTpl> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<NVKeyManager> keyManagerProvider;
  private final Provider<AmazonClientManager> amazonClientManagerProvider;
  private final Provider<NVUserCredential> credentialProvider;
  public HomeActivityTpl_MembersInjector(
      Provider<UserComponentManager> userManagerProvider, 
      Provider<AccountManager> accountManagerProvider, 
      Provider<NVKeyManager> keyManagerProvider, 
      Provider<AmazonClientManager> amazonClientManagerProvider, 
      Provider<NVUserCredential> credentialProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.keyManagerProvider = keyManagerProvider;
    this.amazonClientManagerProvider = amazonClientManagerProvider;
    this.credentialProvider = credentialProvider;
  }
  /**
   * Static factory used by the generated component; it only wraps the providers, and nothing is
   * fetched until injectMembers runs.
   */
  public static MembersInjector<HomeActivityTpl> create(Provider<UserComponentManager> userManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<NVKeyManager> keyManagerProvider, Provider<AmazonClientManager> amazonClientManagerProvider, Provider<NVUserCredential> credentialProvider) {
    return new HomeActivityTpl_MembersInjector(userManagerProvider, accountManagerProvider, keyManagerProvider, amazonClientManagerProvider, credentialProvider);
  }
	@Override
  public void injectMembers(HomeActivityTpl instance) {
    // BaseUserActivity's fields are set before HomeActivityBase's.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    HomeActivityBase_MembersInjector.injectKeyManager(instance, keyManagerProvider.get());
    // The account manager is fetched again for HomeActivityBase's own field. Unless its provider
    // is scoped, this field and the BaseUserActivity field may hold different instances.
    HomeActivityBase_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    HomeActivityBase_MembersInjector.injectAmazonClientManager(instance, amazonClientManagerProvider.get());
    HomeActivityBase_MembersInjector.injectCredential(instance, credentialProvider.get());
  }
}
