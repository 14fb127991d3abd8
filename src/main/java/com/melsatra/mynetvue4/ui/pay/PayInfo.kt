/*
 * Carries a device's identifiers and the purchase choices for one payment. The choices are set
 * through chainable methods that return the same instance. The order id is the caller-supplied
 * third-party id when non-empty; otherwise a newly generated id is used and remembered so toString
 * can report it.
 */
package com.melsatra.mynetvue4.ui.pay

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.pojo.ServicePrice

class PayInfo constructor(device: NVLocalDeviceNode, private val thirdPartOrderId: String?) {
    val serialNumber: String = device.serialNumber
    val webEndpoint: String = device.webEndpoint
    val deviceID: Long = device.deviceID

    var price: ServicePrice? = null
    var serviceInfo: ServiceInfoV2? = null
    var useDiscount: Boolean = false
    var autoRenew: Boolean = false
    private var orderId: String? = null
    var processing: ObservableBoolean? = null

    fun withPrice(price: ServicePrice?): PayInfo = apply { this.price = price }

    fun withServiceInfo(serviceInfo: ServiceInfoV2?): PayInfo = apply { this.serviceInfo = serviceInfo }

    fun useDiscount(useDiscount: Boolean): PayInfo = apply { this.useDiscount = useDiscount }

    fun autoRenew(autoRenew: Boolean): PayInfo = apply { this.autoRenew = autoRenew }

    fun autoRenew(): Boolean {
        return autoRenew
    }

    fun getOrderId(context: Context?): String =
        if (!thirdPartOrderId.isNullOrEmpty()) {
            thirdPartOrderId
        } else {
            // Each call without a third-party id asks PayUtils for an id again and overwrites the
            // remembered one, so toString reflects the most recent call.
            PayUtils.createOrderId(context).apply { orderId = this }
        }

    /**
     * This gives null when there is no third-party id and getOrderId has never been called.
     */
    private fun getUsedOrderId(): String? = if (!TextUtils.isEmpty(thirdPartOrderId)) thirdPartOrderId else orderId

    /**
     * A null price prints "-". Otherwise it prints the service type and amount separated by a
     * comma.
     */
    private fun getPriceInfo(): String = if (price == null) "-" else String.format("%s,%s", price!!.serviceType, price!!.price)

    override fun toString(): String = String.format(
            "sn:%s;order:%s;autoRenew:%s;price:%s", serialNumber,
            getUsedOrderId(), autoRenew, getPriceInfo()
    )
}
