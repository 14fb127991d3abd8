package com.melsatra.mynetvue4.ui.pay

import android.content.Context
import com.melsatra.client.packet.rest.business.enums.PAYMENT_METHOD

/**
 * Receives how a payment ended. thirdPartyProcessing is true while the payment service still
 * processes a payment that was handed over to it.
 */
interface PayResultHandler {
    fun onPaySuccess(context: Context?, info: PayInfo?, method: PAYMENT_METHOD?, thirdPartyProcessing: Boolean)
    fun onPayFailed(context: Context?, info: PayInfo?, method: PAYMENT_METHOD?)
}
