/*
 * Relays a single-device query to a ResultListener, giving it the DeviceBean from data when the
 * result is zero or above.
 */
package com.ai.addxbase

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询设备详细信息返回的结果
 */
class DeviceInfoSubscriber(private val callBack: IDeviceClient.ResultListener<DeviceBean>) : HttpSubscriber<GetSingleDeviceResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: GetSingleDeviceResponse) {
        // A negative result sends code and message only; the listener gets no device.
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
