/*
 * Dagger MembersInjector for TestFuncSettingDeviceListActivity. injectMembers sets the two fields
 * inherited from the user activity base through its helpers. It then assigns deviceManager and
 * paymentManager through this class's own static inject methods, which are public and need no
 * injector instance. Those fields are package-private, so these helpers must stay in the
 * activity's package.
 */
package com.melsatra.mynetvue4.ui.tests.funcsetting;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFuncSettingDeviceListActivity_MembersInjector
    implements MembersInjector<TestFuncSettingDeviceListActivity> {
  private final Provider<UserComponentManager> userManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<PaymentManager> paymentManagerProvider;

  public TestFuncSettingDeviceListActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  public static MembersInjector<TestFuncSettingDeviceListActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    return new TestFuncSettingDeviceListActivity_MembersInjector(
        userManagerProvider, accountManagerProvider, deviceManagerProvider, paymentManagerProvider);
  }

  /**
   * Base-class fields are set before the activity's own, following the class hierarchy; each
   * provider is queried once per call.
   */
  @Override
  public void injectMembers(TestFuncSettingDeviceListActivity instance) {
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseUserActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
  }

  /**
   * Writes the field directly with no check, so whatever the provider returned, null included, is
   * stored as is.
   */
  public static void injectDeviceManager(
      TestFuncSettingDeviceListActivity instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }

  public static void injectPaymentManager(
      TestFuncSettingDeviceListActivity instance, PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }
}
