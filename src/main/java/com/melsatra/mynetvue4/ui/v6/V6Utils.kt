/*
 * Extension functions on the send-code channel companion pick the verification channel and target
 * from the account type: SMS and phone for phone accounts, otherwise email.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.utils.OEMUtils

/**
 * 根据当前用户类型获取默认验证类型
 */
fun Api2SendCodeChannel.Companion.getDefaultChannel(): Api2SendCodeChannel {
    return if (OEMUtils.usePhoneAccount()) Api2SendCodeChannel.SMS else Api2SendCodeChannel.EMAIL
}

/**
 * 根据当前用户类型获取默认验证地址
 */
fun Api2SendCodeChannel.Companion.getDefaultTarget(context: Context): String {
    // A missing credential or field yields an empty target string.
    return if (OEMUtils.usePhoneAccount()) {
        keyManager(context) { userCredential }?.phone
    } else {
        keyManager(context) { userCredential }?.email
    } ?: ""
}
