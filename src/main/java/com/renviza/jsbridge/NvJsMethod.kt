/*
 * Lists the method names the page may call across the bridge, and parse finds the constant whose
 * MTH_NAME equals a given name.
 */
package com.renviza.jsbridge

import android.text.TextUtils
import kotlin.jvm.JvmStatic

enum class NvJsMethod(val MTH_NAME: String) {
    IS_APP_INTERNAL("isAppInternal"), // App是否内部版本
    GET_UDID("getUDID"), // 获取Device ID的函数
    GET_UCID("getUCID"), //获取User ID的函数
    OPEN_URL_WITH_EXTERNAL_BROWSER("openURLWithExternalBrowser"),
    OPEN_URL_WITH_WEB_VIEW("openURLWithWebView"),
    CONTACT_SUPPORT("contactSupport"),
    SHOW_ALERT("showAlert"),
    SHOW_LOADING("showLoading"),
    HIDE_LOADING("hideLoading"),
    OPEN_ROUTER("openRouter"),
    GET_USER_INFO("getUserInfo"),
    GET_SINGNATURE_HEADERS("getSignatureHeaders"),
    SAVE_DATA("saveData"),
    READ_DATA("readData"),
    SCAN_QRCODE("scanQRCode"), //在APP上点击扫二维码，需要返回扫描的结果到Html
    GET_GEO_LOCATION("getGPSLocation"), //获取GPS
    EXEC_COUNT_DOWN_TASK("executeCountDownTask"),
    AJAX_REQUEST("onAjaxRequest");

    companion object {
        /**
         * Matches the wire name exactly, for example "openRouter" gives OPEN_ROUTER, and returns
         * null for empty or unknown names, checking constants in declaration order.
         */
        @JvmStatic
        fun parse(methodName: String): NvJsMethod? {
            if (TextUtils.isEmpty(methodName)) return null
            for (method in values()) {
                if (method.MTH_NAME == methodName) return method
            }
            return null
        }
    }
}
