/*
 * Shows the status of a device's purchased cloud service and links to the actions on it. The
 * service info from the intent is rendered first. Each onResume then fetches fresh info on an IO
 * thread and re-renders it on the main thread through onInfoUpdated. The buttons open plan
 * selection, the order list, auto-renew settings, or the auto-renew activation flow, and all of
 * them use the latest fetched serviceInfo.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCloudservicePurchasedBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.util.Date;

public class PurchasedActivity extends BasePaymentActivity {

    private ActivityCloudservicePurchasedBinding mBinding;
    /**
     * This keeps the refresh started on each resume so the previous one can be cancelled before a
     * new one starts.
     */
    private Disposable taskGetServiceInfo;
    /**
     * This keeps the activation flow started from gotoAutoRenew so a repeated tap cancels the
     * earlier one.
     */
    private Disposable taskJumpToActiveAutoRenew;
    private PurchasedModel model;
    private ServiceInfoV2 serviceInfo;
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent paymentComponent, ExtrasParser parser) throws Exception {
        paymentComponent.inject(this);

        serviceInfo = parser.serviceInfoV2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityCloudservicePurchasedBinding) ActivityUtils.bindContentView(this, R.layout.activity_cloudservice_purchased);
        model = new PurchasedModel();
        mBinding.setModel(model);

        onInfoUpdated();
    }

    private void onInfoUpdated() {
        // A null service info leaves the model at its defaults.
        if (serviceInfo == null) {
            return;
        }

        model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));
        // The full title is a copy of the name. Both are bound separately in the layout.
        model.fullTitle.set(model.title.get());

        ECloudServiceStatus status = serviceInfo.getServiceStatus();
        model.expiredAt.set(dateFormat.format(new Date(serviceInfo.expireTime)));
        model.autoRenew.set(serviceInfo.autoChargeOn);
        model.isTrial.set(serviceInfo.underTrial);
        // Both plan expiry and trial expiry count as expired, and any other status is shown as not
        // expired.
        model.isExpired.set(status == ECloudServiceStatus.PLAN_EXPIRED || status == ECloudServiceStatus.TRIAL_EXPIRED);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new progress dialog is created on every resume, and this request shows it and
        // dismisses it.
        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(this);

        RxJavaUtils.unsubscribe(taskGetServiceInfo);
        // The request uses the current serviceInfo, which after the first resume is the previous
        // fetch result. subscribeOn moves the call to IO, and observeOn brings the dismissal and
        // both results back to the main thread.
        taskGetServiceInfo = Observable.fromCallable(() -> getCloudServiceManager()
                .getServiceInfo(new ServiceInfoRequest(deviceNode, serviceInfo)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> dialog.show(this, "loading"))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> dialog.dismiss(this))
                .subscribe(serviceInfo1 -> {
                    // Replacing the field means buy, gotoOrderList and gotoAutoRenew all act on
                    // the refreshed info.
                    serviceInfo = serviceInfo1;
                    onInfoUpdated();
                }, e -> {
                    // On error the screen keeps showing the values it had before.
                    ExceptionUtils.handle(this, e);
                });
    }

    public void buy(View view) {
        PlanSelectActivity.start(this, deviceNode.serialNumber, serviceInfo);
    }

    public void gotoOrderList(View view) {
        OrderListActivity.start(model.title.get(), deviceNode.serialNumber, serviceInfo.type);
    }

    public void gotoAutoRenew(View view) {
        // When auto-renew is already on, this opens its settings. Otherwise it starts the
        // activation flow and keeps its Disposable so a repeat tap cancels the earlier flow.
        if (model.autoRenew.get()) {
            AutoRenewSettingActivity.start(this, deviceNode.serialNumber, serviceInfo);
        } else {
            RxJavaUtils.unsubscribe(taskJumpToActiveAutoRenew);
            taskJumpToActiveAutoRenew = CloudServiceUtils.jumpToActiveAutoRenew(this, getPaymentManager(), deviceNode, serviceInfo);
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * The builder also adds its clearTop and singleTop options to the launch. Data is still
     * refreshed through onResume on each visit.
     */
    public static void start(Context context, String devSn, ServiceInfoV2 serviceInfo) {
        new IntentBuilder(context, PurchasedActivity.class)
                .serviceInfoV2(serviceInfo)
                .serialNum(devSn)
                .clearTop()
                .singleTop()
                .start(context);
    }
}
