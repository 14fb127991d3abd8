/*
 * Lists the stages and outcomes of binding a device, each tied to a string resource for its
 * display text. isWorking and isCompleted split the states into an in-progress group and a final
 * group. UNKNOWN and the two router failure states belong to neither group.
 */
package com.melsatra.client.ui.device.add.model

import android.content.Context
import com.melsatra.client.ui.device.add.R

enum class DeviceBindingState(val resId : Int) {
    UNKNOWN(R.string.NVErrorCode_Uknown),

    CONNECTING(R.string.AddDevTip_Text_ConnectingToRouter),
    FAILED_TO_OBTAIN_IP_ADDRESS(R.string.AddDevTip_Text_GetIPFromRouterFailed),
    FAILED_TO_CONNECT_ROUTER(R.string.AddDevTip_Text_ConnectRouterFailed),
    WAIT_TILL_DEVICE_ONLINE(R.string.AddDevice_Text_WaitingDeviceOnline),
    DEVICE_REGISTERING(R.string.AddDevice_Text_BindingDeviceToAccount),

    SUCCESS(R.string.AddDevice_Text_BindingSuccess),
    /**
     * A resId of 0 makes getText return "" without calling getString.
     */
    FAILED(0),
    TIMEOUT(R.string.AddDevice_Text_BindingTimeout),
    ;

    fun getText(context: Context): String {
        return if (resId == 0) "" else context.getString(resId)
    }

    fun isWorking() = when (this) {
        CONNECTING, WAIT_TILL_DEVICE_ONLINE, DEVICE_REGISTERING -> true
        else -> false
    }

    fun isCompleted() = when (this) {
        FAILED, TIMEOUT, SUCCESS -> true
        else -> false
    }
}
