/*
 * Relays the delete-video reply to a ResultListener, adding the reply's data only when the result
 * is zero or above.
 */
package com.ai.addxbase

import com.ai.addx.model.request.DeleteRecordResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 删除视频返回的结果
 */
class DeleteVideoRecordSubscriber(private val callBack: IDeviceClient.ResultListener<DeleteRecordResponse.DataBean>) : HttpSubscriber<DeleteRecordResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // A failed request reaches the listener as code -10000000 and the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: DeleteRecordResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
