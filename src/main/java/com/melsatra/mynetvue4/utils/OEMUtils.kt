/*
 * Holds build-flavor switches read from the app config and sends the user to the login entry
 * screen that matches them. When neutral UI is on, login starts at the login-channels screen;
 * otherwise it starts at the welcome GIF screen. Both navigation helpers clear coupon data
 * afterwards.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.client.application.NVAppConfig
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity

object OEMUtils {

    fun supportGuidePage(): Boolean {
        return listOf("com.melsatra", "com.vuebell").contains("com.melsatra")
    }

    /**
     * @return 是否使用中性UI
     */
    fun useNeutralUI(): Boolean {
        return NVAppConfig.USE_NEUTRAL_UI
    }

    /**
     * @return 是否使用中性设备列表
     */
    fun useNeutralDeviceList(): Boolean {
        return NVAppConfig.USE_NEUTRAL_DEVICE_LIST
    }

    /**
     * @return 如果使用中性的UI的话，是否启用手机号码注册
     */
    fun usePhoneAccount(): Boolean {
        // Phone-number accounts can only be on when neutral UI is also on, whatever the
        // phone-account flag says.
        return useNeutralUI() && NVAppConfig.USE_PHONE_ACCOUNT
    }

    fun jumpToLogin(context: Context) {
        if (useNeutralUI()) {
            LoginChannelsActivity.start(context)
        } else {
            WelcomeGifActivity.start(context)
        }
        // Coupon data is cleared in both branches, after the login screen has been started.
        CouponUtils.clear(context)
    }

    /**
     * Works like jumpToLogin but uses each screen's clear-task start, and clears coupons the same
     * way.
     */
    fun jumpToLoginAndClearTask(context: Context) {
        if (useNeutralUI()) {
            LoginChannelsActivity.startAndClearTask(context)
        } else {
            WelcomeGifActivity.startAndClearTask(context)
        }

        CouponUtils.clear(context)
    }

}
