/*
 * Runs a purchase screen for a device's paid service. It offers two price options, shown as a left
 * and a right radio button, and sends the chosen one on to a payment screen. Launch extras are
 * read into a ThirdPartyPayModel, which this activity shares with its presenter. onCreate stops
 * with an error dialog if either price is missing or zero. Intents, both at creation and through
 * onNewIntent, are parsed in handleIntent. Most become flags that onResume acts on, so paying,
 * dismissing dialogs, showing success tips and finishing happen only while the activity is
 * resumed.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.RadioGroup;

import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.PAY_SERVICE;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetMotionCallServiceResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityThirdPartyPayBinding;
import com.melsatra.mynetvue4.di.base.BasePaymentActivity;
import com.melsatra.mynetvue4.di.component.PaymentComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import java.util.List;

public class ThirdPartyPayActivity extends BasePaymentActivity {
    private ActivityThirdPartyPayBinding    mBinding;
    private ThirdPartyPayModel              mModel;
    private ThirdPartyPayPresenter          mPresenter;
    private NVDialogFragment                mProgressDialog;
    /**
     * Set when dismissProgress runs while the activity cannot handle dialogs; onResume then
     * dismisses the progress dialog and clears this flag.
     */
    private boolean                         mDismissProgressOnResume = false;
    /**
     * Set by setPayFlag; onResume clears it and calls the presenter's pay once, so a pay request
     * carried by an intent fires on the next resume.
     */
    private boolean                         mNeedCallPay = false;
    /**
     * Set when showSuccessTips runs while dialogs cannot be shown; onResume then builds the
     * success dialog.
     */
    private boolean                         mShowSuccessTips = false;
    /**
     * Set by a close-request intent; the next onResume finishes the activity before any other
     * deferred work.
     */
    private boolean                         mNeedCloseAty = false;
    /**
     * Read from the launch extras; when true, initData offers the motion-call trial dialog at
     * creation.
     */
    private boolean                         enableMotionCallTrail = false;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        mModel = new ThirdPartyPayModel();
        mModel.mOrderId = parser.orderId();
        mModel.initPayService(PAY_SERVICE.of(parser.payService()));
        mModel.setPrice(parser.servicePrices());
        mModel.mMotionCallServiceStatus = parser.motionCallServiceStatus();
        enableMotionCallTrail = parser.enableMotionCallTrail();
    }

    @Override
    protected void onPaymentComponentBuilt(PaymentComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the price check, so the presenter exists even when the screen is
        // about to close with an error.
        initData();

        // With invalid prices the layout is never bound and mBinding stays null; the error
        // dialog's callback finishes the activity.
        if(checkPriceData()) {
            initBinding();
            handleIntent();
        }
    }

    /**
     * If the prices are missing, show an error dialog that finishes the current activity.
     */
    private boolean checkPriceData() {
        // A zero price counts as missing. For example, a list holding only a month price leaves
        // mRightServicePrice null and fails here.
        if(mModel.mLeftServicePrice == null
                || mModel.mRightServicePrice == null
                || mModel.mLeftServicePrice.price == 0
                || mModel.mRightServicePrice.price == 0) {
            // A server-error exception is built so the shared handler shows its usual error
            // dialog; the lambda passed with it finishes the activity.
            NVAPIException exception = new  NVAPIException(400, ENvReturnResult.ERR_SERVER_INTERNAL_ERROR, "");
            ExceptionUtils.handleException(this, exception, false, v -> finish(), false);
            return false;
        }

        return true;
    }

    private void initData() {
        mModel.mNode = deviceNode;
        // The presenter gets this same model instance, together with the payment manager, device
        // manager and the WX API from the OAuth manager.
        mPresenter = new ThirdPartyPayPresenter(this, mModel, getPaymentManager(), getDeviceManager(), oAuthManager.getWxApi());

        if(enableMotionCallTrail) {
            showEnableMotionCallTrailDialog();
        }
    }

    private void showEnableMotionCallTrailDialog() {
        NVDialogFragment dialog = NVDialogFragment.newInstance(this, getString(R.string.motion_call_enable_trial_dialog_tips))
                .setPositiveBtn(R.string.dialog_confirm, new NVDialogFragment.PositiveButtonClickListener() {
            @Override
            public void onClick() {
                // Confirming hands the trial request to the presenter; the dialog has no other
                // button here.
                mPresenter.enableMotionCallTrail();
            }
        });
        DialogUtils.showDialogFragment(this, dialog);
    }

    protected void showProgress() {
        // Each call replaces mProgressDialog; checkServerPayStatus skips this call while a dialog
        // is already visible.
        mProgressDialog = NVDialogFragment.newProgressDialogBlack(this, false);
        DialogUtils.showDialogFragment(this, mProgressDialog);
    }

    protected void dismissProgress() {
        // If the activity cannot handle dialogs right now, the dismissal is deferred to onResume
        // through mDismissProgressOnResume.
        if(DialogUtils.isActivityValid(this)) {
            LOG.info("dismiss progress");
            DialogUtils.dismissDialog(this,mProgressDialog);
        }
        else {
            mDismissProgressOnResume = true;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because handleIntent and setPayFlag read getIntent(), not the
        // parameter.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        try {
            ExtrasParser   parser = new ExtrasParser(getIntent());
            SERVICE_TYPE type = parser.serviceType();
            PAYMENT_METHOD method = parser.paymentMethod();

            boolean closeAty = parser.closeAty();

            // A pay request needs both a service type and a payment method; the pay-request start
            // methods always set both.
            boolean needPayFlag = type != null && method != null;

            // The branches run in order of precedence: a WX return code first, then a pay request,
            // then a close request. An intent from start(context, wxPayCode) carries only the
            // code, so it takes the first branch.
            if(parser.hasWxPayErrorCode()) {
                checkServerPayStatus();
            }
            else if(needPayFlag) {
                setPayFlag();
            }
            else if(closeAty) {
                mNeedCloseAty = true;
            }
        }
        catch (Exception e) {
            // Any parse failure is logged and the whole intent is ignored.
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    private void setPayFlag() {
        try {
            // Copies the order details into the model and defers the payment call to onResume
            // through mNeedCallPay.
            ExtrasParser parser = new ExtrasParser(null, getIntent());
            mModel.mPayMethod = parser.paymentMethod();
            mModel.mServiceType = parser.serviceType();
            mModel.mActualAmount = parser.orderAmount();
            mModel.mCount = parser.orderCount();
            mNeedCallPay = true;
        }
        catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mNeedCloseAty) {
            finish();
            return;
        }

        if(mNeedCallPay) {
            // The flag is cleared before paying so that a later resume does not start the same
            // payment again.
            mNeedCallPay = false;
            mPresenter.pay(mModel.mCount);
        }

        if(mDismissProgressOnResume) {
            DialogUtils.dismissDialog(this,mProgressDialog);
            mDismissProgressOnResume = false;
        }

        if(mShowSuccessTips) {
            mShowSuccessTips = false;
            createSuccessTips();
        }
    }

    private void checkServerPayStatus() {
        try {
            ExtrasParser parser = new ExtrasParser(getIntent());
            int returnCode = parser.wxPayCode();
            LOG.info("wx pay return code :{}", returnCode);
            // Only code 0 starts a server status check, which shows a progress dialog first unless
            // one is already visible. Any other code just dismisses progress.
            switch (returnCode) {
                case 0:
                    if(!(mProgressDialog != null && mProgressDialog.isVisible())) {
                        showProgress();
                    }

                    mPresenter.checkServerPayStatus();
                    break;
                default:
                    dismissProgress();
            }
        }
        catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /*  ================ click listener     ================ */
    public void onUserItemClick(View v) {
        // The confirm button is enabled only while useItemCb is checked.
        if(mBinding.useItemCb.isChecked()) {
            mBinding.confirmPay.setEnabled(true);
        }
        else {
            mBinding.confirmPay.setEnabled(false);
        }
    }
    /*  ================ init & show UI     ================ */
    private void initBinding() {
        mBinding = (ActivityThirdPartyPayBinding) ActivityUtils.setContentViewWithBinding(this, R.layout.activity_third_party_pay);
        mBinding.setPresenter(mPresenter);

        // The left button maps to the month or pack A service type and the right button to the
        // year or pack B type, depending on the current pay service. Any other pay service leaves
        // mServiceType unchanged. Both buttons are then recoloured: white when checked, black
        // otherwise.
        mBinding.payRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.left_rb:
                        if(mModel.mPayService == PAY_SERVICE.CLOUD_RECORD) {
                            mModel.mServiceType = SERVICE_TYPE.CLOUD_RECORD_MONTH;
                        }
                        else if(mModel.mPayService == PAY_SERVICE.FULL_RECORD) {
                            mModel.mServiceType = SERVICE_TYPE.FULL_RECORD_MONTH;
                        }
                        else if(mModel.mPayService == PAY_SERVICE.MOTION_CALL) {
                            mModel.mServiceType = SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A;
                        }
                        break;
                    case R.id.right_rb:
                        if(mModel.mPayService == PAY_SERVICE.CLOUD_RECORD) {
                            mModel.mServiceType = SERVICE_TYPE.CLOUD_RECORD_YEAR;
                        }
                        else if(mModel.mPayService == PAY_SERVICE.FULL_RECORD) {
                            mModel.mServiceType = SERVICE_TYPE.FULL_RECORD_YEAR;
                        }
                        else if(mModel.mPayService == PAY_SERVICE.MOTION_CALL) {
                            mModel.mServiceType = SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B;
                        }
                        break;
                        default:
                }

                mBinding.leftRb.setTextColor(mBinding.leftRb.isChecked() ? ContextCompat.getColor(group.getContext(),R.color.c_white): ContextCompat.getColor(group.getContext(),R.color.black));
                mBinding.rightRb.setTextColor(mBinding.rightRb.isChecked() ? ContextCompat.getColor(group.getContext(),R.color.c_white): ContextCompat.getColor(group.getContext(),R.color.black));
            }
        });

        // The auto-charge row appears only for MOTION_CALL, the only case in which onPayClick
        // reads autoChargeCb.
        mBinding.setAutoChargeVisibility(mModel.mPayService == PAY_SERVICE.MOTION_CALL ? View.VISIBLE : View.GONE);

        String leftPrice = PayUtils.formatPrice(this, mModel.mLeftServicePrice);
        String rightPrice = PayUtils.formatPrice(this, mModel.mRightServicePrice);
        // The description switches would throw on a null enum, so with no pay service the buttons
        // keep their layout text.
        if(mModel.mPayService != null) {
            SpannableString leftInfo = PayUtils.getSpannablePrice(leftPrice, getLeftServiceDescription(mModel.mPayService));
            SpannableString rightInfo = PayUtils.getSpannablePrice(rightPrice, getRightServiceDescription(mModel.mPayService));
            mBinding.leftRb.setText(leftInfo);
            mBinding.rightRb.setText(rightInfo);
        }

        // The trial state is shown only when a motion-call status response came with the launch
        // extras.
        mBinding.setIsInMotionCallTrial(mModel.mMotionCallServiceStatus != null
                && MotionCallServiceStatus.isInTrial(mModel.mMotionCallServiceStatus.serviceStatus));
    }

    private String getLeftServiceDescription(PAY_SERVICE payService) {
        switch (payService) {
            case MOTION_CALL:
                // The motion-call label comes from the package count of the left price entry; the
                // other services use a fixed 30-day text.
                return MotionCallUtils.getFormatedPackageInfo(this, mModel.mLeftServicePrice.totalCount);
            case FULL_RECORD:
            case CLOUD_RECORD:
            default:
                return getString(R.string.pay_30_day);
        }
    }

    private String getRightServiceDescription(PAY_SERVICE payService) {
        switch (payService) {
            case MOTION_CALL:
                // Same as the left description, but uses the right price entry and a fixed
                // one-year text.
                return MotionCallUtils.getFormatedPackageInfo(this, mModel.mRightServicePrice.totalCount);
            case FULL_RECORD:
            case CLOUD_RECORD:
            default:
                return getString(R.string.pay_one_year);
        }
    }

    protected void showSuccessTips() {
        // When dialogs cannot be shown now, the tip is deferred to onResume through
        // mShowSuccessTips.
        if(DialogUtils.isActivityValid(this)) {
            createSuccessTips();
        }
        else {
            mShowSuccessTips = true;
        }
    }

    protected void createSuccessTips() {
        NVDialogFragment dialog =
                NVDialogFragment.newInstance(this, getString(R.string.order_placed), R.drawable.finished)
                        .setNeutralButton(R.string.dialog_got_it, v -> finish());
        // The dialog's only button finishes the activity.
        DialogUtils.showDialogFragment(this, dialog, "success");
    }

    /*  ================ call back on button click     ================ */
    public void onBackClick(View view) {
        finish();
    }

    public void onPayClick() {
        // When checked, motion-call purchases go to bank card payment with the selected price and
        // the auto-charge choice, and other services go to the pay type chooser; both pass a count
        // of 1. When unchecked, non-motion-call services get an info dialog and motion call does
        // nothing.
        if(mBinding.useItemCb.isChecked()) {
            if(mModel.mPayService == PAY_SERVICE.MOTION_CALL) {
                BankCardPayActivity.start(this, mModel.mNode.serialNumber, mModel.mServiceType, mPresenter.getServicePrice().price, 1, mBinding.autoChargeCb.isChecked());
            } else {
                SelectPayTypeActivity.start(this, mModel.mNode.serialNumber, mModel.mServiceType, mPresenter.getServicePrice(), 1);
            }
        }
        else if (mModel.mPayService != PAY_SERVICE.MOTION_CALL) {
            NVDialogFragment dialog =
                    NVDialogFragment.newInstance(this, getString(R.string.agrement_cloud_p))
                            .setNeutralButton(R.string.dialog_got_it);
            DialogUtils.showDialogFragment(this, dialog, "info1");
        }
    }

    public void onViewTermClick(View view) {
        // Terms open only for non-motion-call services.
        if(mModel.mPayService != PAY_SERVICE.MOTION_CALL) {
            mPresenter.openTermActivity();
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        // Saves what onInstanceStateReadable reads back: order id, grouped pay service, method and
        // the non-null prices. On restore, initPayService resets the service type to its
        // left-button default.
        stateSaver.orderId(mModel.mOrderId)
                .payService(PAY_SERVICE.toGroup(mModel.mPayService))
                .payMethod(mModel.mPayMethod)
                .servicePrices(mModel.getPriceList());
    }

    @Deprecated
    public static void start(Context context, NVLocalDeviceNode node, PAY_SERVICE payService, List<ServicePrice> priceList) {
        // Chains to the fuller overloads with no trial dialog and no motion-call status.
        start(context, node, payService, priceList, false);
    }

    @Deprecated
    public static void start(Context context, NVLocalDeviceNode node, PAY_SERVICE payService, List<ServicePrice> priceList, boolean enableMotionCallTrail) {
        start(context, node, payService, priceList, enableMotionCallTrail, null);
    }

    @Deprecated
    public static void start(Context context, NVLocalDeviceNode node, PAY_SERVICE payService, List<ServicePrice> priceList,
                             boolean enableMotionCallTrail, NVLocalWebGetMotionCallServiceResponse response) {
        // The pay service is stored in its grouped form, which onInstanceStateReadable converts
        // back with PAY_SERVICE.of.
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                .serialNum(node.serialNumber)
                .payService(PAY_SERVICE.toGroup(payService))
                .showEnableMotionCallTrial(enableMotionCallTrail)
                .motionCallServiceStatus(response)
                .servicePrices(priceList)
                .start(context);
    }

    /**
     * Delivers a WX pay return code; with singleTop an instance already on top gets it through
     * onNewIntent, and handleIntent then checks the server status.
     */
    public static void start(Context context, int wxPayCode) {
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                .wxPayCode(wxPayCode)
                .singleTop()
                .newTask()
                .start(context);
    }

    public static void startWxPay(Context context, NVLocalDeviceNode node, SERVICE_TYPE type) {
        // A WXPAY request without amount or count; handleIntent turns it into a deferred pay call
        // through setPayFlag.
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                .serialNum(node.serialNumber)
                .serviceType(type)
                .payMethod(PAYMENT_METHOD.WXPAY)
                .singleTop()
                .newTask()
                .start(context);
    }

    public static void startWxPay(Context context, NVLocalDeviceNode node, SERVICE_TYPE type, int actualAmount, int count) {
        // Like the shorter overload, but also carries the order amount and count that setPayFlag
        // copies into the model.
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                .serialNum(node.serialNumber)
                .serviceType(type)
                .payMethod(PAYMENT_METHOD.WXPAY)
                .orderAmount(actualAmount)
                .orderCount(count)
                .singleTop()
                .newTask()
                .start(context);
    }

    @Deprecated
    public static void startAliPay(Context context, NVLocalDeviceNode node, SERVICE_TYPE type) {
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                        .serialNum(node.serialNumber)
                        .serviceType(type)
                        .payMethod(PAYMENT_METHOD.ALIPAY)
                        .singleTop()
                        .newTask()
                        .start(context);
    }

    public static void startAliPay(Context context, NVLocalDeviceNode node, SERVICE_TYPE type, int actualAmount, int count) {
        // The ALIPAY counterpart of the WX overload, carrying amount and count for setPayFlag.
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                .serialNum(node.serialNumber)
                .serviceType(type)
                .payMethod(PAYMENT_METHOD.ALIPAY)
                .orderAmount(actualAmount)
                .orderCount(count)
                .singleTop()
                .newTask()
                .start(context);
    }

    public static void sendCloseAction(Context context) {
        // Sets only the close flag; the running instance finishes on its next onResume.
        new IntentBuilder(context, ThirdPartyPayActivity.class)
                .closeAty()
                .singleTop()
                .newTask()
                .start(context);
    }
}
