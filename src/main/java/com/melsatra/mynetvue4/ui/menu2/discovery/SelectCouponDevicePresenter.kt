/*
 * Runs the two network tasks behind the coupon device screen. One loads the user's owned devices
 * into the activity's list. The other redeems the model's coupon code on the device the activity
 * has selected. Each task is started through RxJavaUtils with a Callable doing the request and
 * Consumers reporting back to the activity, and its Disposable is kept so that a repeat call first
 * releases the previous one.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.view.View
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.PaymentManager
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.ExceptionUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class SelectCouponDevicePresenter (private val mActivity: SelectCouponDeviceActivity,
                                   private val mModel: SelectCouponDeviceModel,
                                   private val mDeviceManager: DeviceManager,
                                   private val mPaymentManager: PaymentManager) {

    /**
     * Each field holds the latest task of its kind. Every call passes the field to
     * RxJavaUtils.unsubscribe before replacing it, so only the most recent request's Disposable is
     * held.
     */
    var taskUseCoupon: Disposable? = null
    var taskRefreshDeviceList: Disposable? = null

    fun confirmUseServiceCoupon(v: View?) {
        // With no device selected there is no serial number to send, so nothing starts and no
        // progress is shown.
        if (mActivity.getSelectedNode() == null) return

        RxJavaUtils.unsubscribe(this.taskUseCoupon)
        this.taskUseCoupon = RxJavaUtils.subscribeOnIO(
                Callable {
                    mPaymentManager.useServiceCoupon(mModel.mCouponCode, mActivity.getSelectedNode()?.serialNumber)
                    true
                },
                Consumer { mActivity.showProgress() },
                Consumer {
                    mActivity.dismissProgress()
                    mActivity.showSuccessTips()
                },
                Consumer {
                    mActivity.dismissProgress()
                    ExceptionUtils.handle(mActivity, it)
                }
        )
    }

    fun refreshOwnDeviceList() {
        RxJavaUtils.unsubscribe(this.taskRefreshDeviceList)
        this.taskRefreshDeviceList = RxJavaUtils.subscribeOnIO(
                Callable { mDeviceManager.getRemoteList(NVGetDevicesCallType.owned) },
                Consumer<List<NVLocalDeviceNode>> {
                    mActivity.setNodeList(it)
                    mActivity.completeRefresh()
                },
                Consumer {
                    // The refresh indicator is completed on failure as well as on success, after
                    // the error has been reported.
                    ExceptionUtils.handle(mActivity, it)
                    mActivity.completeRefresh()
                }
        )
    }
}
