/*
 * Relays the location-list query to a ResultListener; when the result is not negative, data is
 * passed straight through as the list of LocationBean.
 */
package com.ai.addxbase

import com.ai.addx.model.LocationBean
import com.ai.addx.model.response.AllLocationResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询位置列表返回的结果
 */
class DeviceLocationListSubscriber(private val callBack: IDeviceClient.ResultListener<List<LocationBean>>) : HttpSubscriber<AllLocationResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // Failures without a reply give code -10000000 and the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: AllLocationResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
