/*
 * Drives a paid-service purchase: pay() asks the payment backend for a signed order on an IO
 * thread, then passes it to Alipay or WeChat Pay on the main thread. Alipay runs its blocking
 * payV2 call on a separate thread and posts the result map to mHandler. The handler then either
 * polls the server through checkServerPayStatus or hides the progress indicator. The poll ends by
 * showing success, closing the screen or opening the order list. The motion-call methods enable a
 * trial, then load its status and open the settings page, keeping one progress indicator up across
 * both requests.
 */
package com.melsatra.mynetvue4.ui.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.business.enums.CURRENCY;
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.camera.service.motioncall.MotionCallSettingActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.utils.ExceptionUtils;
import com.melsatra.mynetvue4.utils.NVUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThirdPartyPayPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(ThirdPartyPayPresenter.class.getSimpleName());

    /**
     * Message.what tag for an Alipay result posted from the payment thread to mHandler; the
     * handler ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Passed to take(), so the server is polled this many times; with 1, a single poll runs and
     * the stream then completes.
     */
    private static final int CHECK_RESULT_TIMES = 1; //How Many Time Check
    /**
     * Seconds between polls and also the delay before the first one, since Observable.interval
     * waits one full period before its first emission.
     */
    private static final long CHECK_RESULT_INTERVAL = 2L; //Unit s

    private ThirdPartyPayActivity mActivity;
    private ThirdPartyPayModel   mModel;
    private PaymentManager       mPaymentManager;
    private DeviceManager mDeviceManager;
    private IWXAPI               mApi;
    /**
     * Subscription of the running server poll; it is checked and ended from inside its own result
     * callback, and it is assigned when subscribe returns, before the delayed first result can
     * arrive.
     */
    private Disposable           mGetPayResultTask;

    /**
     * Last failure caught while polling, read by the completion handler to choose between
     * reporting an error and opening the order list.
     */
    private NVAPIException exception = null;

    public ThirdPartyPayPresenter(ThirdPartyPayActivity                  activity,
                                  ThirdPartyPayModel                     model,
                                  PaymentManager                         paymentManager,
                                  DeviceManager                          deviceManager,
                                  IWXAPI                                 iwxapi) {
        mActivity = activity;
        mModel = model;
        mPaymentManager = paymentManager;
        mDeviceManager = deviceManager;
        mApi = iwxapi;
    }

    /**
     * Sends the trial request on an IO thread and shows progress at subscription; on success it
     * chains into getMotionCallSettingAndJumpToSettingPage, which dismisses that same progress, so
     * only the error path here hides it.
     */
    protected void enableMotionCallTrail() {
        Observable.fromCallable(() -> {
            mDeviceManager.enableMotionCallTrial(mModel.mNode.webEndpoint, mModel.mNode.deviceID);

            return true;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mActivity.showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> getMotionCallSettingAndJumpToSettingPage(),
                        e -> {
                            mActivity.dismissProgress();

                            ExceptionUtils.handleException(mActivity, e);
                        });
    }

    /**
     * Loads the current motion-call status for mModel.mNode and, on the main thread, opens the
     * settings page with that response and finishes this screen; both outcomes dismiss the
     * progress started by enableMotionCallTrail.
     */
    protected void getMotionCallSettingAndJumpToSettingPage() {
        MotionCallUtils.getMotionCallStatusObservable(mModel.mNode, mDeviceManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mActivity.dismissProgress();
                    MotionCallSettingActivity.start(mActivity, mModel.mNode, response);
                    mActivity.finish();
                }, e -> {
                    mActivity.dismissProgress();

                    ExceptionUtils.handleException(mActivity, e, true);
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    LOG.info("alipay resultStatus:{}, result info :{}", resultStatus, resultInfo);

                    // 9000、8000、6004、5000 均以服务端的支付结果为准
                    if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")
                            || TextUtils.equals(resultStatus, "6004") || TextUtils.equals(resultStatus, "5000")) {
                        checkServerPayStatus();
                    } else {
                        // 既然第三方支付宝支付失败, 我们直接隐藏进度
                        mActivity.dismissProgress();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    public void onPayClick(View view) {
        mActivity.onPayClick();
    }

    /**
     * Picks which of the model's two prices matches the selected service type: month or
     * motion-call pack A gives the left price, year or pack B gives the right one, and any other
     * type yields null, which callers must handle.
     */
    protected ServicePrice getServicePrice() {
        if (mModel.isMonthPrice(mModel.mServiceType.getValue())
                || MotionCallUtils.isMotionCallPackA(mModel.mServiceType.getValue())) {
            return mModel.mLeftServicePrice;
        }
        if (mModel.isYearPrice(mModel.mServiceType.getValue())
                || MotionCallUtils.isMotionCallPackB(mModel.mServiceType.getValue())) {
            return mModel.mRightServicePrice;
        }
        return null;
    }


    /**
     * Returns an empty string until mMotionCallServiceStatus is loaded; otherwise fills the
     * trial-expiry template with the formatted end time of the current service.
     */
    public String getTrailExpiredDateDescription(Context context) {
        if (mModel.mMotionCallServiceStatus == null) {
            return "";
        }

        return String.format(
                context.getString(R.string.motion_call_trial_expired_date),
                MotionCallUtils.getExpiredDate(mModel.mMotionCallServiceStatus.endTimeOfCurrentService));
    }

    /**
     * Fills the package template with the total count first and the remaining count second, so the
     * string resource's placeholders must keep that order; returns empty when no status is loaded.
     */
    public String getMotionCallServiceTrialInfo(Context context) {
        if (mModel.mMotionCallServiceStatus == null) {
            return "";
        }

        return String.format(
                context.getString(R.string.motion_call_my_package_description),
                mModel.mMotionCallServiceStatus.totalCount,
                mModel.mMotionCallServiceStatus.remainCount
        );
    }

    /**
     * times is the purchase count sent with the order. Each call writes a fresh order id into
     * mModel.mOrderId before the request, and checkServerPayStatus later polls with that same id,
     * so a new pay() must not run while a poll for the previous order is pending.
     */
    protected void pay(int times) {

        Observable.fromCallable(() -> {
            if (mModel.mActualAmount == 0) {
                return null;
            }

            mModel.mOrderId = PayUtils.createOrderId(mActivity);
            if (mModel.mActualAmount != 0) {
                LOG.info("pay method:{}, deviceId:{},service type:{}, amount:{}, count:{}, orderId:{}",
                        mModel.mPayMethod,
                        mModel.mNode.deviceID,
                        mModel.mServiceType,
                        mModel.mActualAmount,
                        times,
                        mModel.mOrderId);
                // The signed-order request carries the device id, service type value, amount,
                // count, the new order id, pay method value, CNY as currency and the device
                // locale.
                return mPaymentManager.createSignedOrder(mModel.mNode.webEndpoint, new NVLocalWebCreateSignedOrderRequest(mModel.mNode.deviceID,
                        mModel.mServiceType.getValue(),
                        mModel.mActualAmount, times, mModel.mOrderId, mModel.mPayMethod.getValue(),
                        CURRENCY.CNY.getValue(), NVUtils.getLocale(mActivity)));
            }
            LOG.error("amount is 0");

            return null;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mActivity.showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The response is dispatched by the pay method chosen in the model; progress
                    // stays visible here because the payment flow that follows is what ends it.
                    if (response != null) {
                        if (mModel.mPayMethod == PAYMENT_METHOD.ALIPAY) {
                            callAlipay(response);
                        } else if (mModel.mPayMethod == PAYMENT_METHOD.WXPAY) {
                            callWxPay(response);
                        }

                    } else {
                        LOG.error("create order response is null");
                        mActivity.dismissProgress();
                    }
                }, e -> {
                    mActivity.dismissProgress();

                    ExceptionUtils.handleException(mActivity, e);
                }
        );
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread, and its
     * result map goes back through mHandler instead of touching the activity from that thread.
     */
    private void callAlipay(final NVLocalWebCreateSignedOrderResponse response) {
        if (response != null) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(mActivity);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(response.sign, true);

                    LOG.info("msp:{}", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // Hands the result to mHandler's thread, where the SDK_PAY_FLAG case decides
                    // whether to check the server status.
                    mHandler.sendMessage(msg);
                }
            };

            // 在子线程中调用支付接口
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Copies the server-signed prepay fields into a WeChat PayReq, adds this app's id, and sends
     * it through the IWXAPI; this method does not handle the payment outcome.
     */
    private void callWxPay(final NVLocalWebCreateSignedOrderResponse response) {
        PayReq req = new PayReq();
        req.appId = NVAppConfig.WECHAT_APP_ID;
        req.partnerId = response.partnerID;
        req.prepayId = response.prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = response.nonceStr;
        req.timeStamp = response.timeStamp;
        req.sign = response.sign;

        mApi.sendReq(req);
    }

    /**
     * Polls the backend for the order in mModel.mOrderId. With the constants above, one request
     * runs on an IO thread two seconds after subscribing, and the result is handled on the main
     * thread. TRADE_SUCCESS ends the poll and shows success tips, TRADE_CLOSED ends it and closes
     * the screen, and WAIT_BUYER_PAY is only logged.
     */
    protected void checkServerPayStatus() {
        mGetPayResultTask = Observable.interval(CHECK_RESULT_INTERVAL, TimeUnit.SECONDS)
                .take(CHECK_RESULT_TIMES)
                .map(time -> {
                    try {
                        return mPaymentManager.getPayResult(mModel.mNode.webEndpoint, mModel.mOrderId);
                    } catch(NVAPIException e) {
                        LOG.info("get pay result fail，current times:{}", time);
                        exception = e;
                    }
                    return null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Skips results that arrive after the poll has been ended.
                    if (!mGetPayResultTask.isDisposed()) {
                        if (result == PAY_RESULT.TRADE_SUCCESS) {
                            RxJavaUtils.unsubscribe(mGetPayResultTask);

                            mActivity.dismissProgress();
                            LOG.info("pay successfully");
                            mActivity.showSuccessTips();
                        } else if (result == PAY_RESULT.TRADE_CLOSED) {
                            RxJavaUtils.unsubscribe(mGetPayResultTask);

                            mActivity.dismissProgress();
                            mActivity.finish();
                        } else if (result == PAY_RESULT.WAIT_BUYER_PAY) {
                            LOG.info("server pay result not update yet");
                        }
                    }
                }, e -> {
                    mActivity.dismissProgress();

                    ExceptionUtils.handleException(mActivity, e);
                }, () -> {

                    // Runs when the polls are exhausted: a stored failure is reported through
                    // handleException with an OrderListClickListener, and otherwise the user is
                    // sent straight to the order list.
                    mActivity.dismissProgress();

                    if (exception != null) {
                        ExceptionUtils.handleException(mActivity, exception, false, new OrderListClickListener(this), false);
                    } else {
                        goToOrderList();
                    }
                });
    }

    /**
     * Package-private and final so OrderListClickListener can call it; opens the order list and
     * then finishes the payment activity.
     */
    final void goToOrderList() {
        OrderListActivity.start("");

        LOG.info("get result complete");
        mActivity.finish();
    }

    protected void openTermActivity() {
        PayTermsActivity.start(mActivity);
    }
}
