/*
 * Relays the device-list query to a ResultListener, unwrapping data to its list of DeviceBean.
 */
package com.ai.addxbase

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.AllDeviceResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询设备列表返回的结果
 */
class DeviceListSubscriber(private val callBack: IDeviceClient.ResultListener<List<DeviceBean>>) : HttpSubscriber<AllDeviceResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: AllDeviceResponse) {
        // A negative result passes no list; a null data object passes a null list even on success.
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data?.list)
    }
}
