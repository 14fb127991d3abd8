/*
 * Relays the query for a device's shared users to a ResultListener, with the reply's data when the
 * result is zero or above.
 */
package com.ai.addxbase

import com.ai.addx.model.SharedStatueResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询设备分享用户列表返回的结果
 */
class SharedDeviceUserListSubscriber(private val callBack: IDeviceClient.ResultListener<SharedStatueResponse.DataBean>) : HttpSubscriber<SharedStatueResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // Failed requests reach the listener as code -10000000 and the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: SharedStatueResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
