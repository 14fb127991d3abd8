/*
 * Loads the user's coupons and hands coupon taps on to device selection. getOldCoupons runs the
 * PaymentManager call on an IO thread and delivers the result to the activity on the main thread.
 * goToSelectDevice opens the device picker with the coupon's code only when its status is 2.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.local.pojo.OldCoupon
import com.melsatra.client.utils.ExceptionUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MyCouponPresenter constructor(
        private val mActivity: MyCouponActivity,
        private val mModel: MyCouponModel,
        private val mPaymentManager: PaymentManager
) {

    companion object {
        val LOG: Logger = LoggerFactory.getLogger("MyCouponPresenter")
    }

    fun getOldCoupons(type: Int) {
        // fromCallable defers the blocking call until subscription, so the call runs on the IO
        // scheduler and only the result handling runs on the main thread.
        Observable
                .fromCallable { mPaymentManager.getOldCoupons(type) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<MutableList<OldCoupon>?> {
                    if (it != null) {
                        mActivity.setCouponsList(it)
                    }
                    // completeRefresh runs after success as well as after an error, so the
                    // pull-to-refresh indicator is always released.
                    mActivity.completeRefresh()
                }, Consumer<Throwable> {
                    // Error handling is given the activity, and the refresh is still completed
                    // afterwards.
                    ExceptionUtils.handle(mActivity, it)
                    mActivity.completeRefresh()
                })
    }

    fun goToSelectDevice(coupon: OldCoupon) {

        // status 2 marks a coupon that can still be used
        if (coupon.couponStatus != 2)  {
            // Any other status is only logged, and the user gets no visible response.
            LOG.info("coupon not valid, do nothing.couponCode:{}", coupon.couponCode)
        }
        else {
            // Only the coupon code is passed on; the next screen reads it back through
            // ExtrasParser.
            SelectCouponDeviceActivity.start(mActivity, coupon.couponCode)
        }
    }
}
