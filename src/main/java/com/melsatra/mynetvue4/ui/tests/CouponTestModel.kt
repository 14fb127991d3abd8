/*
 * Holds the observable switches that the coupon test layout binds to, and turns them into a coupon
 * message on demand, together with the layout's radio groups. Each optional field is filled from
 * its radio group only when its enable flag is set and is null otherwise.
 */
package com.melsatra.mynetvue4.ui.tests

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.ObservableBoolean
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.databinding.ActivityTestCouponDetailWindowBinding
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import java.util.UUID

class CouponTestModel {
    val onlyForUpgrade = ObservableBoolean(false)
    val enableServiceType = ObservableBoolean(false)
    val enablePlanType = ObservableBoolean(false)
    val enablePriceType = ObservableBoolean(false)
    val enableOnlyForUpgrade = ObservableBoolean(false)
    val enableTrial = ObservableBoolean(false)
    val isTrial = ObservableBoolean(false)


    /**
     * Each call builds a new message with a random couponId, a value of 30 and an expiry 24 hours
     * from now, e.g. now + 86400000 ms.
     */
    fun toMessage(ui: ActivityTestCouponDetailWindowBinding) : NvCloudCouponMessage {
        return NvCloudCouponMessage(NVPushPlatform.FCM).apply {
            expireAt = System.currentTimeMillis() + 3600 * 24 * 1000
            couponId = UUID.randomUUID().toString()
            couponValue = 30

            couponType = selectedText(ui.couponTypes)

            serviceType = if(enableServiceType.get()) selectedText(ui.serviceTypes) else null
            planType = if(enablePlanType.get()) selectedText(ui.planTypes) else null
            priceType = null
            onlyForUpgrade = if(enableOnlyForUpgrade.get()) this@CouponTestModel.onlyForUpgrade.get() else null

            isTrial = this@CouponTestModel.isTrial.get()
            inAppMessaging = false
            showDialog = true
        }
    }

    /**
     * With nothing checked, checkedRadioButtonId is -1, no view is found and the result is null.
     */
    private fun selectedText(group: RadioGroup) = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.text?.toString()

}
