/*
 * Supplies an add-bank-card screen with its dependencies. injectMembers pulls one user component
 * manager and one payment manager from the two providers held since construction and writes them
 * into the screen's fields: the first through the base user activity's injector, the second
 * directly. The two create factories differ only in whether they accept Dagger or javax.inject
 * providers, and the latter are wrapped before use.
 */
package com.melsatra.mynetvue4.ui.pay;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.mynetvue4.di.UserComponentManager;
import com.melsatra.mynetvue4.di.base.BaseUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddBankCardActivity_MembersInjector implements MembersInjector<AddBankCardActivity> {
  private final Provider<UserComponentManager> userManagerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  public AddBankCardActivity_MembersInjector(
      Provider<UserComponentManager> userManagerProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    this.userManagerProvider = userManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  public static MembersInjector<AddBankCardActivity> create(
      Provider<UserComponentManager> userManagerProvider,
      Provider<PaymentManager> paymentManagerProvider) {
    return new AddBankCardActivity_MembersInjector(userManagerProvider, paymentManagerProvider);
  }

  public static MembersInjector<AddBankCardActivity> create(
      javax.inject.Provider<UserComponentManager> userManagerProvider,
      javax.inject.Provider<PaymentManager> paymentManagerProvider) {
    return new AddBankCardActivity_MembersInjector(
        Providers.asDaggerProvider(userManagerProvider),
        Providers.asDaggerProvider(paymentManagerProvider));
  }

  @Override
  public void injectMembers(AddBankCardActivity instance) {
    // The base class's user manager is set before the screen's own payment manager, so superclass
    // fields are filled first.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
  }

  public static void injectPaymentManager(AddBankCardActivity instance,
      PaymentManager paymentManager) {
    // Writes the field directly, so the activity has to keep paymentManager visible to this
    // package.
    instance.paymentManager = paymentManager;
  }
}
