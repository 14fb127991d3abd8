/*
 * Drives one purchase described by a PayInfo through the chosen payment method and reports the
 * outcome to a PayResultHandler. The two wallet flows, aliPay and wechatPay, first get a
 * CNY-priced signed order from getCNYPriceAndSignedOrder. The card flow, stripePay, submits a
 * USD-priced transaction directly. Wallet outcomes are confirmed by checkServerPayStatus, one
 * server query after a short delay; for WeChat the caller triggers it with checkWxPayStatus once
 * the app reports back. Each background job lives in one Disposable field, which is disposed
 * before the job restarts and in release, and every result path dismisses the progress dialog
 * shown for that job.
 */
package com.melsatra.mynetvue4.ui.pay

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.business.enums.CURRENCY
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo
import com.melsatra.client.packet.rest.local.pojo.ServicePrice
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse
import com.melsatra.client.utils.AndroidLocalUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.service.oauth.OAuthManager
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class PayTask(private val info: PayInfo) {
    /**
     * Each of these fields holds at most one running job of its kind; starting that job again
     * disposes the previous one first, so repeated taps do not stack requests or callbacks.
     */
    private var taskCreateSignedOrder: Disposable? = null
    private var taskAliPay: Disposable? = null
    private var taskGetPayResult: Disposable? = null
    private var taskGetPriceToPay: Disposable? = null

    /**
     * The amount last prepared for submission, set from background threads. It holds CNY for the
     * wallet flows and the USD conversion for the card flow.
     */
    private val logPrice: AtomicLong = AtomicLong()

    fun getCommitPriceText(context: Context?): String {
        return PayUtils.getCommitPriceText(context, info)
    }

    /**
     * A finishing activity or a null method fails at once, still passing the possibly null method
     * to the handler. WXPAY force-unwraps oAuthManager and CARDS force-unwraps cardInfo, so a null
     * there throws here. Any other method falls into the empty else branch and the handler is
     * never called.
     */
    fun pay(activity: BaseActivity, oAuthManager: OAuthManager?, method: PAYMENT_METHOD?, cardInfo: BankCardInfo?, handler: PayResultHandler?) {
        if (activity.isFinishing || method == null) {
            LOG.warn("Failed to pay: aty:{}, mth:{}", StringUtils.check(activity), method)
            handler?.onPayFailed(activity, info, method)
            return
        }
        when (method) {
            PAYMENT_METHOD.ALIPAY -> aliPay(activity, handler)
            PAYMENT_METHOD.WXPAY -> wechatPay(activity, oAuthManager!!, handler)
            PAYMENT_METHOD.CARDS -> stripePay(activity, cardInfo!!, handler)
            else -> {
            }
        }
    }

    fun wechatPay(activity: BaseActivity, oAuthManager: OAuthManager, handler: PayResultHandler?) {
        // When WeChat is not available, a dialog explains it and failure is reported without
        // contacting the server.
        if (!oAuthManager.isWeChatAvailable) {
            NVDialogFragment.create(activity, R.string.dialog_no_support)
                    .addButton(null, R.string.dialog_got_it)
                    .show(activity, "wechatPay-WeChatUnavailable")
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.WXPAY)
            return
        }
        getCNYPriceAndSignedOrder(activity, PAYMENT_METHOD.WXPAY, {
            // Runs only after the signed order exists (it is that response). The PayReq copies the
            // order's partner, prepay, nonce, timestamp and signature fields and is handed to the
            // WeChat API on an IO thread.
            val callable = Callable<Boolean> {
                val orderId = info.getOrderId(activity)
                val req = PayReq().also { req ->
                    req.appId = NVAppConfig.WECHAT_APP_ID
                    req.partnerId = it.partnerID
                    req.prepayId = it.prepayId
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = it.nonceStr
                    req.timeStamp = it.timeStamp
                    req.sign = it.sign

                    // Carries the purchase context inside the request as JSON. Object values are
                    // serialized first, so they appear as nested JSON text.
                    val extData: MutableMap<String, Any> = HashMap()
                    extData["extra_service_info"] = JSON.toJSONString(info.serviceInfo)
                    extData["extra_price_service"] = JSON.toJSONString(info.price)
                    extData["extra_auto_charge"] = info.autoRenew
                    extData["extra_use_discount"] = info.useDiscount
                    extData["extra_pay_order_id"] = orderId
                    extData["extra_dev_serial"] = info.serialNumber
                    req.extData = JSON.toJSONString(extData)
                }
                LOG.debug("IWXAPI: sendReq: orderId={}", orderId)
                oAuthManager.wxApi.sendReq(req)
                true
            }
            // True here is the same flag checkServerPayStatus passes for WAIT_BUYER_PAY. Sending
            // the request does not settle the payment; checkWxPayStatus confirms it later.
            RxJavaUtils.subscribeOnIO(callable,
                    Consumer { handler?.onPaySuccess(activity, info, PAYMENT_METHOD.WXPAY, true) },
                    Consumer { handler?.onPayFailed(activity, info, PAYMENT_METHOD.WXPAY) }
            )
        }, {
            // Called when the signed order could not be created; ExceptionUtils has already shown
            // the error.
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.WXPAY)
        })
    }

    fun aliPay(activity: BaseActivity, handler: PayResultHandler?) {
        // The signed order's sign field is the order string given to the Alipay SDK's payV2. That
        // call blocks until the user finishes, so it runs off the main thread.
        getCNYPriceAndSignedOrder(activity, PAYMENT_METHOD.ALIPAY, {
            val dialog = NVDialogFragment.newProgressDialog(activity)
            RxJavaUtils.unsubscribe(taskAliPay)

            val callable = Callable<AlipayResult> {
                val alipay = com.alipay.sdk.app.PayTask(activity)
                val result = alipay.payV2(it.sign, true)
                AlipayResult(result)
            }
            // As used here, the first consumer shows the dialog when the job starts, and the next
            // two handle the result and the error, both dismissing it first.
            taskAliPay = RxJavaUtils.subscribeOnIO(
                    callable,
                    Consumer { dialog.show(activity, "alipay-loading") },
                    Consumer { alipayResult ->
                        dialog.dismiss(activity)

                        val result = alipayResult.result
                        val resultStatus = alipayResult.resultStatus
                        LOG.info("alipay resultStatus:{}, result info :{}", resultStatus, result)
                        // Any of these four status values sends the outcome to the server for a
                        // decision. Every other value, including a null status, fails immediately.
                        if (TextUtils.equals(resultStatus, "9000") ||
                                TextUtils.equals(resultStatus, "8000") ||
                                TextUtils.equals(resultStatus, "6004") ||
                                TextUtils.equals(resultStatus, "5000")
                        ) { //check payment result from server
                            checkServerPayStatus(activity, PAYMENT_METHOD.ALIPAY, handler)
                        } else {
                            handler?.onPayFailed(activity, info, PAYMENT_METHOD.ALIPAY)
                        }
                    },
                    Consumer { e ->
                        dialog.dismiss(activity)
                        ExceptionUtils.handle(activity, e)
                        handler?.onPayFailed(activity, info, PAYMENT_METHOD.ALIPAY)
                    }
            )
        }, {
            handler?.onPayFailed(activity, info, PAYMENT_METHOD.ALIPAY)
        })
    }


    /**
     * The card flow has no signed order. One IO job converts the price and submits the transaction
     * with the card number, and success is reported without a server status check.
     */
    fun stripePay(activity: BaseActivity, cardInfo: BankCardInfo, handler: PayResultHandler?) {
        val dialog = NVDialogFragment.newProgressDialog(activity)
        // With no price the method returns silently. The handler is not called and the dialog
        // created above is never shown.
        val price = info.price ?: return
        RxJavaUtils.unsubscribe(taskGetPriceToPay)

        val callable = Callable<Boolean> {
            // A null payment manager throws inside the callable and reaches the error consumer
            // below, like any network failure.
            val paymentManager = NvManagers.checkIfUpdate(activity).pay()!!
            // For example, a price already in USD is sent as its commit price; any other currency
            // is first converted through getPriceToPay.
            val commitPayment = getCommitPrice(paymentManager, info)
            logPrice.set(commitPayment.toLong())
            val payRequest = NVLocalWebMakeTransactionV2Request()
                    .setCardNumber(cardInfo.cardNumber)
                    .setToken("")
                    .setAmount(commitPayment)
                    .setServiceType(SERVICE_TYPE.valueOf(price.serviceType).value)
                    .setDeviceID(info.deviceID)
                    .setCount(1)
                    .setOrderID(info.getOrderId(activity))
                    .setCouponCodes(null)
                    .setAutoCharge(info.autoRenew)
                    .setUseDiscount(info.useDiscount)
            paymentManager.stripePayV2(info.webEndpoint, payRequest)
            true
        }
        taskGetPriceToPay = RxJavaUtils.subscribeOnIO(
                callable,
                Consumer { dialog.show(activity, "stripePay-loading") },
                Consumer {
                    val priceCurrency = CURRENCY.CNY // 写死为CNY
                    CURRENCY.valueOf(price.currency)
                    dialog.dismiss(activity)
                    // False marks a settled payment, unlike the pending true sent by wechatPay.
                    handler?.onPaySuccess(activity, info, PAYMENT_METHOD.CARDS,false)
                },
                Consumer { e ->
                    val priceCurrency = CURRENCY.CNY
                    CURRENCY.valueOf(price.currency)
                    dialog.dismiss(activity)
                    ExceptionUtils.handle(activity, e)
                    handler?.onPayFailed(activity, info, PAYMENT_METHOD.CARDS)
                }
        )
    }

    /**
     * Receives the result code from the WeChat response. Only 0 leads to the server check; any
     * other code makes no handler call here, so the caller must report that outcome itself.
     */
    fun checkWxPayStatus(activity: BaseActivity?, payCode: Int, handler: PayResultHandler?) {
        if (payCode == 0) { //just check when payment result errorCode is "0"
            checkServerPayStatus(activity, PAYMENT_METHOD.WXPAY, handler)
        }
    }

    /**
     * 延时后向服务器查询订单支付结果
     * "WAIT_BUYER_PAY" 视为等待支付结果, handler回调为 "onPaySuccess"
     */
    private fun checkServerPayStatus(aty: BaseActivity?, method: PAYMENT_METHOD?, handler: PayResultHandler?) {
        // A null activity throws here, before any job starts.
        val dialog = NVDialogFragment.newProgressDialog(aty!!)
        RxJavaUtils.unsubscribe(taskGetPayResult)

        // Waits CHECK_RESULT_DELAY seconds, then queries the order's status once. The order id
        // comes from info again, so it must match the one used when the order was created.
        taskGetPayResult = Observable.timer(CHECK_RESULT_DELAY, TimeUnit.SECONDS)
                .map {
                    val manager = NvManagers.checkIfUpdate(aty)
                    manager.pay().getPayResult(info.webEndpoint, info.getOrderId(aty))
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { dialog.show(aty, "checkServerPayStatus-loading") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialog.dismiss(aty)

                    //check result
                    LOG.info("handle PAY_RESULT:{}", it)

                    // Only these three results call the handler. Any other PAY_RESULT value just
                    // closes the dialog and leaves the handler without an answer.
                    if (it == PAY_RESULT.TRADE_SUCCESS) { //支付成功
                        handler?.onPaySuccess(aty, info, method,false)
                    } else if (it == PAY_RESULT.TRADE_CLOSED) { //订单关闭
                        handler?.onPayFailed(aty, info, method)
                    } else if (it == PAY_RESULT.WAIT_BUYER_PAY) {
                        handler?.onPaySuccess(aty, info, method, true)
                    }
                }, {
                    // A failed query counts as a failed payment, even though the order may still
                    // be paid on the server.
                    handler?.onPayFailed(aty, info, method)
                    dialog.dismiss(aty)
                    ExceptionUtils.handle(aty, it)
                })
    }

    /**
     * Call this when the owning screen goes away. Disposing stops pending callbacks, so they do
     * not reach the handler or the dialogs afterwards.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskCreateSignedOrder)
        RxJavaUtils.unsubscribe(taskAliPay)
        RxJavaUtils.unsubscribe(taskGetPayResult)
        RxJavaUtils.unsubscribe(taskGetPriceToPay)
    }

    /**
     * Builds the signed order both wallet flows need. The commit price, with the discount applied
     * when useDiscount is set, is converted to CNY for a count of 1 whenever the plan uses another
     * currency. The order is always requested in CNY. onNext receives the response; any exception
     * is shown by ExceptionUtils and then onCreateSignedOrderFailed runs.
     */
    private fun getCNYPriceAndSignedOrder(aty: BaseActivity?, paymentMethod: PAYMENT_METHOD, onNext: ((NVLocalWebCreateSignedOrderResponse) -> Unit)? = null, onCreateSignedOrderFailed: (() -> Unit)? = null) {
        val dialog = NVDialogFragment.newProgressDialog(aty!!)
        RxJavaUtils.unsubscribe(taskCreateSignedOrder)

        val getSignedOrder = Callable<NVLocalWebCreateSignedOrderResponse> {
            val manager = NvManagers.checkIfUpdate(aty)
            val paymentManager = manager.pay()
            // A missing price throws here and takes the failure path.
            val price = info.price!!
            val webEndpoint = info.webEndpoint
            val deviceID = info.deviceID
            val commitPrice = price.getCommitPrice(info.useDiscount)
            val priceService = ServicePrice().also {
                it.serviceType = price.serviceType
                it.currency = price.currency
                it.price = commitPrice
            }
            // For example, a USD plan sends its commit price with source USD and target CNY. The
            // returned totalAmount then replaces both the price and the currency on priceService.
            if (price.currency != CURRENCY.CNY.value) {
                // 非CNY价格换算为CNY
                val priceToPayResp = paymentManager.getPriceToPay(webEndpoint, commitPrice, 1, price.currency, CURRENCY.CNY.value)
                priceService.price = priceToPayResp.totalAmount
                priceService.currency = CURRENCY.CNY.value
            }
            logPrice.set(priceService.price.toLong())

            val locale = AndroidLocalUtils.getLocaleString(aty)
            // The price and service type come from priceService, so the order carries the
            // converted CNY amount rather than the plan's own price.
            val request = NVLocalWebCreateSignedOrderRequest(deviceID, SERVICE_TYPE.valueOf(priceService.serviceType).value, priceService.price, 1, info.getOrderId(aty), paymentMethod.value, CURRENCY.CNY.value, locale)
            paymentManager.createSignedOrder(webEndpoint, request)
        }

        taskCreateSignedOrder = RxJavaUtils.subscribeOnIO(getSignedOrder,
                Consumer { dialog.show(aty, "createSignedOrder-loading") },
                Consumer {
                    dialog.dismiss(aty)
                    onNext?.invoke(it)
                }, Consumer { e ->
            dialog.dismiss(aty)
            ExceptionUtils.handle(aty, e)
            onCreateSignedOrderFailed?.invoke()
        })
    }

    companion object {
        /**
         * Seconds to wait before asking the server for the payment result.
         */
        private const val CHECK_RESULT_DELAY: Long = 2 // time in second
        private val LOG: Logger = LoggerFactory.getLogger("PayTask")

        /**
         * Converts the commit price to USD for the card flow and returns 0 when there is no price.
         * stripePay, the caller shown, has already returned in that case.
         */
        private fun getCommitPrice(paymentManager: PaymentManager, info: PayInfo): Int {
            val price = info.price ?: return 0
            val commitPrice = price.getCommitPrice(info.useDiscount)
            if (price.currency != CURRENCY.USD.value) {
                val priceToPayResp = paymentManager.getPriceToPay(info.webEndpoint, commitPrice, 1, price.currency, CURRENCY.USD.value)
                return priceToPayResp.totalAmount
            }
            return commitPrice
        }

        @JvmStatic
        fun handleSuccessfulPaymentResult(activity: BaseActivity, info: PayInfo) {
            NVDialogFragment.create(activity, R.string.SelectPayMethod_SuccessDialog_Title)
                    .addButton(null, R.string.SelectPayMethod_Dialog_Positive, successDialogAction(activity, info), null, null, false)
                    .show(activity, "handleSuccessfulPaymentResult")
        }

        /**
         * After a paid order the device's purchased plan is shown, on top of the purchase screens
         * it clears.
         */
        private fun successDialogAction(activity: BaseActivity, info: PayInfo): (NVDialogFragment, View, String?) -> Unit =
                { _, _, _ -> PurchasedActivity.start(activity, info.serialNumber, info.serviceInfo) }
    }
}
