/*
 * Hosts the choice of payment type for one service order. The service type, count and price come
 * in as intent extras. onInstanceStateReadable reads them into a new SelectPayTypeModel, and
 * onSaveInstanceState writes them back so they survive recreation. onCreate attaches the device
 * node, builds the presenter and binds both to the layout, then reads the third-party payment
 * flag; when that flag is off, it goes straight to the bank card path.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.common.property.NVPropertyKey;
import com.melsatra.mynetvue4.common.property.NVPropertyManager;
import com.melsatra.mynetvue4.databinding.ActivitySelectPayTypeBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

public class SelectPayTypeActivity extends BasePaymentActivity {

    private ActivitySelectPayTypeBinding mBinding;
    private SelectPayTypeModel mModel;
    private SelectPayTypePresenter mPresenter;

    private NVDialogFragment mProgress;

    /**
     * Single-method callback that receives the price-to-pay response.
     */
    public interface GetPriceToPayCallBack{
        void onSuccess(NVLocalWebGetPriceToPayResponse resp);
    }

    @Override
    public void onInstanceStateReadable(ExtrasParser extras) throws Exception {
        super.onInstanceStateReadable(extras);
        mModel = new SelectPayTypeModel();
        mModel.mServiceType     = extras.serviceType();
        mModel.mCount           = extras.orderCount();
        mModel.mServicePrice     = extras.servicePrice();
    }

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent pc, ExtrasParser extras) throws Exception {
        pc.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before binding so the layout gets a non-null presenter. It also needs
        // mModel already built by onInstanceStateReadable, or it throws NullPointerException.
        initData();
        mBinding = (ActivitySelectPayTypeBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_select_pay_type);
        mBinding.setPresenter(mPresenter);
        mBinding.setModel(mModel);
        checkPayment3rdSupported();
    }

    private void checkPayment3rdSupported() {
        // WeChat counts as supported only when third-party payment is on and WeChat is available.
        // The short-circuit skips the availability check when the flag is off.
        boolean isPayment3rdSupport = (boolean)NVPropertyManager.get(NVPropertyKey.PAYMENT_3RD_SUPPORT);
        boolean isWeChatSupport = isPayment3rdSupport && oAuthManager.isWeChatAvailable();
        mModel.isSupportPayment3rd.set(isPayment3rdSupport);
        mModel.isSupportPaymentWeChat3rd.set(isWeChatSupport);
        if (!isPayment3rdSupport) {
            // With no third-party option, the bank card path is taken at once, with no clicked
            // view to pass.
            mPresenter.onBankCardPayClick(null);
        }
    }

    private void initData() {
        mModel.mNode = deviceNode;
        mPresenter = new SelectPayTypePresenter(this, mModel, getPaymentManager(), oAuthManager);
    }
    protected void showProgress() {
        // A new progress dialog is made only when none exists or the last one is no longer
        // visible, so repeated calls do not stack dialogs.
        if (mProgress == null || !mProgress.isVisible()) {
            mProgress = NVDialogFragment.newProgressDialog(this);
            DialogUtils.showDialogFragment(this, mProgress);
        }
    }

    protected void dismissProgress() {
        DialogUtils.dismissDialog(this, mProgress);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver state) {
        super.onSaveInstanceState(state);
        // Writes the same three values that onInstanceStateReadable reads back, so the model is
        // rebuilt the same way after recreation.
        state
                .orderCount(mModel.mCount)
                .serviceType(mModel.mServiceType)
                .servicePrice(mModel.mServicePrice);
    }

    public static void start(final Context context,
                             String serialNumber,
                             SERVICE_TYPE serviceType,
                             ServicePrice price,
                             int count) {
        // Only the service type, count and price among these extras are read back by this class in
        // onInstanceStateReadable.
        new IntentBuilder(context, SelectPayTypeActivity.class)
                .serialNum(serialNumber)
                .serviceType(serviceType)
                .orderCount(count)
                .servicePrice(price)
                .start(context);
    }
}
