/*
 * Relays the device-config query to a ResultListener, handing over the UserConfigBean in data when
 * the result is not negative.
 */
package com.ai.addxbase

import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.response.UserConfigResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询设备配置返回的结果
 */
class DeviceConfigSubscriber(private val callBack: IDeviceClient.ResultListener<UserConfigBean>) : HttpSubscriber<UserConfigResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // Errors become code -10000000 with the exception's text, after the stack trace is
        // printed.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: UserConfigResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
