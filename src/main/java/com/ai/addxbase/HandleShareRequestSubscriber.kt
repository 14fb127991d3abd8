/*
 * Relays the reply to handling a share request to a ResultListener, with the reply's data when the
 * result is zero or above.
 */
package com.ai.addxbase

import com.ai.addx.model.response.HandlerShareRequestResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 处理分享请求返回的结果
 */
class HandleShareRequestSubscriber(private val callBack: IDeviceClient.ResultListener<HandlerShareRequestResponse.DataBean>) : HttpSubscriber<HandlerShareRequestResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // A request that fails outright arrives as code -10000000 plus the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: HandlerShareRequestResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
