/*
 * Relays the delete-location reply to a ResultListener: code and message in every case, plus the
 * reply's data when the result is zero or above.
 */
package com.ai.addxbase

import com.ai.addx.model.response.DeleteLocationResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 删除位置返回的结果
 */
class DeleteDeviceLocationSubscriber(private val callBack: IDeviceClient.ResultListener<DeleteLocationResponse.DataBean>) : HttpSubscriber<DeleteLocationResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // No reply at all is reported as code -10000000 with the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: DeleteLocationResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
