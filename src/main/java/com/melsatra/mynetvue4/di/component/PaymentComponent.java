/*
 * Dagger subcomponent made by MediaComponent.plus(PaymentModule). It resolves bindings from the
 * given PaymentModule, from the media graph that built it, and from the user and app graphs above.
 * It declares no scope, so nothing is kept per instance. Each inject fills one cloud-service or
 * payment screen.
 */
package com.melsatra.mynetvue4.di.component;

import com.melsatra.mynetvue4.di.module.PaymentModule;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingActivity;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import dagger.Subcomponent;

/**
 * Child of the media graph for the cloud-service purchase screens.
 */
@Subcomponent(modules = PaymentModule.class)
public interface PaymentComponent {
    void inject(ServiceListActivity activity);

    void inject(NotPurchasedActivity activity);

    void inject(PurchasedActivity activity);

    void inject(AutoRenewSettingActivity activity);

    void inject(AutoRenewConfirmActivity activity);

    void inject(PlanSelectActivity activity);

    void inject(OrderConfirmActivity activity);

    void inject(SelectPayMethodActivity activity);

    /**
     * Fully qualified names mark these as the ui.pay screens, which are injected the same way as
     * the cloudservice ones.
     */
    void inject(com.melsatra.mynetvue4.ui.pay.SelectPayTypeActivity activity);

    void inject(com.melsatra.mynetvue4.ui.pay.ThirdPartyPayActivity activity);

    void inject(com.melsatra.mynetvue4.ui.pay.SelectServiceTypeActivity activity);

    void inject(com.melsatra.mynetvue4.ui.pay.BankCardPayActivity activity);
}
