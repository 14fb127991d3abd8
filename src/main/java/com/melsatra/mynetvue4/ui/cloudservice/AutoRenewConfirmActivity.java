/*
 * Confirmation screen for turning on automatic renewal of a cloud service. The service info, the
 * previous order and the price arrive as intent extras and are shown through an observable model.
 * A confirm button sends the renewal request using the previous order's details. start packs the
 * extras that onPaymentComponentBuilt reads; the model is refreshed on each resume, and tapping
 * the link part of the agreement line opens a tips dialog.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityAutorenewConfirmBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class AutoRenewConfirmActivity extends BasePaymentActivity {

    private ActivityAutorenewConfirmBinding mBinding;
    private AutoRenewConfirmModel model;
    /**
     * Medium-length date in the default locale, used for the renewal start date.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private ServiceInfoV2 serviceInfo;
    private PayOrder lastOrder;
    private ServicePrice price;
    /**
     * Handle to the running renewal request; it is passed to RxJavaUtils.unsubscribe before a new
     * request replaces it.
     */
    private Disposable taskActiveAutoRenew;

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) {
        component.inject(this);
        this.serviceInfo = parser.serviceInfoV2();
        this.lastOrder = parser.order();
        this.price = parser.servicePrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (ActivityAutorenewConfirmBinding) ActivityUtils.bindContentView(this, R.layout.activity_autorenew_confirm);
        model = new AutoRenewConfirmModel();
        mBinding.setModel(model);

        setAgreementText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume redraws the values every time the screen returns to the front.
        updateInfo();
    }

    public void activeAutoRenew(View v) {
        // Without all three values no request can be built, so the user sees a failure toast and
        // the screen closes.
        if(serviceInfo == null || lastOrder == null || price == null) {
            Toast.makeText(this, R.string.Common_Text_OperationFail, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The button stays disabled until the callback passed below runs, blocking repeat taps
        // while the request is pending.
        v.setEnabled(false);
        RxJavaUtils.unsubscribe(taskActiveAutoRenew);
        // deviceNode comes from the base payment activity.
        taskActiveAutoRenew = CloudServiceUtils.activeAutoRenew(this, getPaymentManager(), deviceNode, lastOrder, price, () -> {
            v.setEnabled(true);
        });
    }

    public void onBackClick(View v) {
        finish();
    }

    private void setAgreementText() {
        String prefix = getString(R.string.Common_Text_Agree);
        // The leading space belongs to the link, so the clickable span covers the space and the
        // agreement title but not the prefix.
        String link = " " + getString(R.string.Common_Text_CloudServiceAgreement);
        String text = prefix + link;
        SpannableString ss = new SpannableString(prefix + link);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DialogUtils.showCloudServiceAgreementTips(AutoRenewConfirmActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default underline and colours the link from an app color resource.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.NV_01_Company));
            }
        }, text.indexOf(link), text.indexOf(link) + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.agreement.setSpannableText(ss);
    }

    private void updateInfo() {
        LOG.debug("service:{}, order:{}, price:{}", StringUtils.check(serviceInfo), StringUtils.check(lastOrder), StringUtils.check(price));
        long now = System.currentTimeMillis();
        if(serviceInfo != null && lastOrder != null) {
            model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));
            // Renewal starts when the current service expires, or now if that time has passed,
            // because any expireTime earlier than now yields now.
            model.startAt.set(dateFormat.format(new Date(Math.max(serviceInfo.expireTime, now))));
            // priceToPay is in cents, so 499 becomes "$4.99"; Locale.ENGLISH keeps a dot as the
            // decimal separator.
            model.amount.set(String.format(Locale.ENGLISH, "$%.02f", (float)serviceInfo.priceToPay/ 100.0));
        }

        if(lastOrder != null) {
            model.chargeTime.set(PayUtils.getPeriodByServiceType(this, lastOrder.serviceType));
            model.payMethod.set(PayUtils.maskCardNumber(lastOrder.cardNumber));
        }

        // Runs after the block above, so a known price overrides the amount computed from
        // priceToPay.
        if(price != null) {
            model.amount.set(PayUtils.formatPrice(this, price));
        }

    }

    /**
     * Packs the values that onPaymentComponentBuilt reads back, plus the serial number.
     */
    public static void start(Context context, String serialNum, ServiceInfoV2 serviceInfo, PayOrder lastOrder, ServicePrice price) {
        new IntentBuilder(context, AutoRenewConfirmActivity.class)
                .serviceInfoV2(serviceInfo)
                .order(lastOrder)
                .servicePrice(price)
                .serialNum(serialNum)
                .start(context);
    }
}
