/*
 * Shows the final confirmation step for buying one cloud-service price before a payment method is
 * chosen. The service info, price, auto-renew flag and discount flag are read from the intent
 * extras in onPaymentComponentBuilt. onCreate then binds the layout, builds the tappable agreement
 * text and fills the model with the title, amount, period and date range through onInfoUpdated.
 * buy hands the same values, plus the device serial, to SelectPayMethodActivity. The static start
 * method writes the extras that the parser later reads back.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityOrderConfirmBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class OrderConfirmActivity extends BasePaymentActivity {

    private ActivityOrderConfirmBinding mBinding;
    private OrderConfirmModel model;
    /**
     * One medium-style formatter in the default locale formats both the start date and the end
     * date, so the two always look alike.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private ServiceInfoV2 serviceInfo;
    private ServicePrice price;
    /**
     * This stays false until onPaymentComponentBuilt copies the extra. It is shown on this page
     * and passed on unchanged by buy.
     */
    private boolean autoRenew;
    private boolean useDiscount;

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent paymentComponent, ExtrasParser parser) throws Exception {
        paymentComponent.inject(this);

        serviceInfo = parser.serviceInfoV2();
        price = parser.servicePrice();
        autoRenew = parser.autoCharge();
        useDiscount = parser.useDiscount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityOrderConfirmBinding) ActivityUtils.bindContentView(this, R.layout.activity_order_confirm);
        model = new OrderConfirmModel();
        mBinding.setModel(model);

        setAgreementText();
        onInfoUpdated();
    }

    private void setAgreementText() {
        String agree = getString(R.string.Common_Text_Agree);
        // The leading space separates the two parts on screen. Because the space belongs to
        // agreement, the clickable range also starts at that space.
        String agreement = " " + getString(R.string.Common_Text_CloudServiceAgreement);
        String s = agree + agreement;

        // The span range comes from indexOf on the joined text. If agree were 5 characters long,
        // the span would run from index 5 to 5 plus the length of agreement, covering only the
        // agreement words.
        SpannableString spannableText = new SpannableString(agree + agreement);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DialogUtils.showCloudServiceAgreementTips(OrderConfirmActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is marked only by colour. The default ClickableSpan underline is
                // switched off after super applies its own styling.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.NV_01_Company));
            }
        };
        spannableText.setSpan(clickableSpan,
                s.indexOf(agreement),
                s.indexOf(agreement) + agreement.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.agreement.setSpannableText(spannableText);
    }

    private void onInfoUpdated() {
        long now = System.currentTimeMillis();

        // The auto-renew flag is set before the null check, so it appears even when the price
        // details cannot be filled.
        model.autoRenew.set(autoRenew);
        if (serviceInfo != null && price != null) {
            model.title.set(CloudServiceUtils.getName(this, serviceInfo.type));

            // The new period starts at whichever is later, the current expiry or now. A plan that
            // still has time left is extended from its expiry, while an expired one restarts
            // today.
            now = Math.max(serviceInfo.expireTime, now);
            model.startAt.set(dateFormat.format(new Date(now)));
            model.amount.set(PayUtils.getCommitPriceText(this, price, useDiscount));
            model.chargeTime.set(PayUtils.getPeriodByServiceType(this, price.serviceType));

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            int day = SERVICE_TYPE.getValidityPeriod(price.serviceType);
            // The start day counts as the first day of validity, so one day is taken off. For a
            // 30-day validity starting on day 1, the calendar adds 29 and the end date shows day
            // 30.
            calendar.add(Calendar.DATE, day - 1);
            model.endAt.set(dateFormat.format(calendar.getTime()));
        } else {
            // With either value missing, nothing but the auto-renew flag is filled, and the page
            // keeps the model's initial values.
            LOG.warn("serviceInfo:{}, price:{}", serviceInfo, price);
        }
    }

    public void buy(View view) {
        // The flags go on exactly as they arrived. PlanSelectActivity has already dropped
        // auto-renew for prices that cannot auto-charge.
        SelectPayMethodActivity.Companion.start(this, deviceNode.serialNumber, serviceInfo, price, autoRenew, useDiscount);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Every argument becomes an intent extra. The serial number is stored through serialNum,
     * separately from the values parsed in onPaymentComponentBuilt.
     */
    public static void start(Context context, String devSn,
                             ServiceInfoV2 serviceInfo, ServicePrice price,
                             boolean autoRenew, boolean useDiscount) {
        new IntentBuilder(context, OrderConfirmActivity.class)
                .serviceInfoV2(serviceInfo)
                .servicePrice(price)
                .autoCharge(autoRenew)
                .useDiscount(useDiscount)
                .serialNum(devSn)
                .start(context);
    }
}
