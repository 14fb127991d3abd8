/*
 * Turns a tap on a payment method into one of two paths: start the payment screen at once, or
 * convert the price first and ask the user to confirm. Each click handler compares the model's
 * price currency with USD and CNY. WeChat and Alipay convert USD prices to CNY, and bank card
 * converts CNY prices to USD. For those, getPriceToPay fetches the converted total from
 * PaymentManager on an IO thread, showConfirmPayDialog shows the rate and total, and the payment
 * starts with the converted amount only on confirm. The model's mNode and mServicePrice must be
 * set before any handler runs.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.view.View;

import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.business.enums.CURRENCY;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.service.oauth.OAuthManager;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectPayTypePresenter {
    public static final Logger LOG = LoggerFactory.getLogger(SelectPayTypePresenter.class.getSimpleName());
    private SelectPayTypeModel mModel;
    private SelectPayTypeActivity mActivity;
    private PaymentManager mPaymentManager;
    private OAuthManager mOAuthManager;

    public SelectPayTypePresenter(
            SelectPayTypeActivity activity, SelectPayTypeModel model,
            PaymentManager paymentManager, OAuthManager oAuthManager) {
        mActivity = activity;
        mModel = model;
        mPaymentManager = paymentManager;
        mOAuthManager = oAuthManager;
    }

    /**
     * The first subscribeOn puts the PaymentManager call on the IO scheduler. The second makes
     * doOnSubscribe, and so showProgress, run on the main thread. observeOn delivers the result
     * and the error on the main thread. The progress dialog is dismissed on both paths. Only
     * success reaches the callback; errors go to ExceptionUtils.
     */
    protected void getPriceToPay(final SelectPayTypeActivity.GetPriceToPayCallBack callBack, int fromCurrency, int toCurrency) {
        // The model fields are read when the callable runs on the IO thread, not when
        // getPriceToPay is called, so they must still hold the values for this purchase then.
        Observable.fromCallable(() -> mPaymentManager.getPriceToPay(mModel.mNode.webEndpoint, mModel.mServicePrice.price, mModel.mCount, fromCurrency, toCurrency))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mActivity.showProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getPriceToPayResponse -> {
                    mActivity.dismissProgress();
                    callBack.onSuccess(getPriceToPayResponse);
                }, e -> {
                    mActivity.dismissProgress();
                    ExceptionUtils.handleException(mActivity, e);
                });
    }

    /**
     * The tip text is chosen by the price's own currency: a USD price uses exchange_tips_cny and a
     * CNY price uses exchange_tips_usd. Each is filled with the rate in Double.toString form (a
     * rate of 6.5 shows as "6.5") and the total formatted by PayUtils.translatePriceToShow.
     */
    private void showConfirmPayDialog(NVLocalWebGetPriceToPayResponse getPriceToPayResponse, final ConfirmPayCallback confirmPayCallback){
        String tips = null;
        if (mModel.mServicePrice.currency == CURRENCY.USD.getValue()){
            tips = String.format(mActivity.getString(R.string.exchange_tips_cny), Double.toString(getPriceToPayResponse.exchangeRate),
                    PayUtils.translatePriceToShow(getPriceToPayResponse.totalAmount));
        } else if (mModel.mServicePrice.currency == CURRENCY.CNY.getValue()){
            tips = String.format(mActivity.getString(R.string.exchange_tips_usd), Double.toString(getPriceToPayResponse.exchangeRate),
                    PayUtils.translatePriceToShow(getPriceToPayResponse.totalAmount));
        }
        // If the currency is neither USD nor CNY, no dialog appears and neither callback method is
        // ever invoked, so the purchase just stops after the error is logged.
        if (tips != null) {
            NVDialogFragment fragment = NVDialogFragment.newInstance(mActivity, tips)
                    .setPositiveBtn(R.string.dialog_confirm, new NVDialogFragment.PositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            confirmPayCallback.onConfirm();
                        }
                    })
                    .setNegativeBtn(R.string.dialog_cancel, new NVDialogFragment.NegativeButtonClickListener() {
                        @Override
                        public void onClick() {
                            confirmPayCallback.onCancel();
                        }
                    });
            DialogUtils.showDialogFragment(mActivity, fragment);
        } else {
            LOG.error("no suitable currency");
        }
    }

    /**
     * The WeChat availability check comes before any currency handling, so no price request is
     * made when WeChat is unavailable.
     */
    public void onWxPayClick(View view) {
        if (!mOAuthManager.isWeChatAvailable()) {
            DialogUtils.showDialogFragment(mActivity, NVDialogFragment.newInstance(mActivity, R.string.dialog_no_support).setNeutralButton(R.string.dialog_got_it));
            return;
        }

        // A USD price is converted USD to CNY and must be confirmed. A CNY price skips both the
        // request and the dialog. Any other currency does nothing.
        if (mModel.mServicePrice.currency == CURRENCY.USD.getValue()) {
            getPriceToPay(new SelectPayTypeActivity.GetPriceToPayCallBack() {
                @Override
                public void onSuccess(NVLocalWebGetPriceToPayResponse getPriceToPayResponse) {
                    showConfirmPayDialog(getPriceToPayResponse, new ConfirmPayCallback() {
                        @Override
                        public void onConfirm() {
                            // The converted totalAmount is passed here, not the model's original
                            // price. The activity finishes only after the payment screen has been
                            // started.
                            ThirdPartyPayActivity.startWxPay(mActivity, mModel.mNode, mModel.mServiceType, getPriceToPayResponse.totalAmount, mModel.mCount);
                            mActivity.finish();
                        }

                        // Cancelling leaves this screen open so the user can pick another method.
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }, CURRENCY.USD.getValue(), CURRENCY.CNY.getValue());
        } else if (mModel.mServicePrice.currency == CURRENCY.CNY.getValue()){
            // The price is already in CNY, so the model's own price goes straight to the WeChat
            // payment.
            ThirdPartyPayActivity.startWxPay(mActivity, mModel.mNode, mModel.mServiceType, mModel.mServicePrice.price, mModel.mCount);
            mActivity.finish();
        }
    }

    /**
     * Same flow as onWxPayClick but with no availability check, and it ends in
     * ThirdPartyPayActivity.startAliPay.
     */
    public void onAlipayClick(View view) {
        if (mModel.mServicePrice.currency == CURRENCY.USD.getValue()) {
            getPriceToPay(new SelectPayTypeActivity.GetPriceToPayCallBack() {
                @Override
                public void onSuccess(NVLocalWebGetPriceToPayResponse getPriceToPayResponse) {
                    showConfirmPayDialog(getPriceToPayResponse, new ConfirmPayCallback() {
                        @Override
                        public void onConfirm() {
                            ThirdPartyPayActivity.startAliPay(mActivity, mModel.mNode, mModel.mServiceType, getPriceToPayResponse.totalAmount, mModel.mCount);
                            mActivity.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }, CURRENCY.USD.getValue(), CURRENCY.CNY.getValue());
        } else if (mModel.mServicePrice.currency == CURRENCY.CNY.getValue()){
            ThirdPartyPayActivity.startAliPay(mActivity, mModel.mNode, mModel.mServiceType, mModel.mServicePrice.price, mModel.mCount);
            mActivity.finish();
        }
    }

    /**
     * The currency direction is the reverse of the WeChat and Alipay handlers: a CNY price is
     * converted CNY to USD and confirmed, and a USD price is used directly.
     */
    public void onBankCardPayClick(View view) {
        if (mModel.mServicePrice.currency == CURRENCY.CNY.getValue()){
            getPriceToPay(new SelectPayTypeActivity.GetPriceToPayCallBack() {
                @Override
                public void onSuccess(NVLocalWebGetPriceToPayResponse getPriceToPayResponse) {
                    showConfirmPayDialog(getPriceToPayResponse, new ConfirmPayCallback() {
                        @Override
                        public void onConfirm() {
                            // BankCardPayActivity gets the node's serial number rather than the
                            // node, together with the converted total.
                            BankCardPayActivity.start(mActivity, mModel.mNode.serialNumber, mModel.mServiceType, getPriceToPayResponse.totalAmount, mModel.mCount);
                            mActivity.finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }, CURRENCY.CNY.getValue(), CURRENCY.USD.getValue());
        }
        else if (mModel.mServicePrice.currency == CURRENCY.USD.getValue()) {
            BankCardPayActivity.start(mActivity, mModel.mNode.serialNumber, mModel.mServiceType, mModel.mServicePrice.price, mModel.mCount);
            mActivity.finish();
        }
    }


    /**
     * Lets showConfirmPayDialog report which dialog button was pressed: onConfirm for the positive
     * button and onCancel for the negative one.
     */
    interface ConfirmPayCallback{
        void onConfirm();
        void onCancel();
    }
}
