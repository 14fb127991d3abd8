/*
 * Relays the update-location reply to a ResultListener, handing over the response itself as data
 * when the result is not negative.
 */
package com.ai.addxbase

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 更新位置信息返回的结果
 */
class UpdateDeviceLocationSubscriber(private val callBack: IDeviceClient.ResultListener<BaseResponse>) : HttpSubscriber<BaseResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // No reply gives code -10000000 and the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: BaseResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t)
    }
}
