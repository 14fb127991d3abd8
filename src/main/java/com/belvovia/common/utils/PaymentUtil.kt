/*
 * Launches an activity chosen by the tentId of a PaymentData, passing the whole object as an
 * extra; two helpers test a tentId against fixed strings.
 */
package com.belvovia.common.utils

import android.content.Context
import android.content.Intent

import java.io.Serializable
import java.util.Locale

object PaymentUtil {
    const val PAYMENT_ACTION_PREFIX= "action.PAY_TENTID_"

    class PaymentData : Serializable {
        var tentId:String? = null
        var userAccount:String? = null
        var paymentId:String? = null
        var isMomoPayCheck:Boolean = false
        var price: String = ""
        var isSub:Boolean = false
    }


    fun isMomoPay(tentId: String):Boolean {
        return tentId == "askari"
    }

    fun isDzeesPay(tentId: String):Boolean {
        return tentId == "dzeesHome"
    }

    fun parsePaymentInfo(context: Context, data: PaymentData) {
        var tentId = data.tentId
        if (tentId.isNullOrEmpty()) {
            return
        }
        // Locale.US keeps the uppercase mapping independent of device language, e.g. tentId "abc"
        // gives action "action.PAY_TENTID_ABC".
        tentId = tentId.uppercase(Locale.US);
        val action = PAYMENT_ACTION_PREFIX + tentId
        val intent = Intent(action)
        intent.putExtra("data", data)
        // Nothing is launched when IntentUtils.canStartActivity returns false.
        if (IntentUtils.canStartActivity(context, intent)) {
            IntentUtils.startActivity(context, intent)
        }
    }
}
