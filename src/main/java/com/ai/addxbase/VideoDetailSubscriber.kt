/*
 * Hands the server's recording-detail reply to the listener: a negative result passes only its
 * code and message, and any other result also passes the record.
 */
package com.ai.addxbase

import com.ai.addx.model.RecordBean
import com.ai.addx.model.response.SingleLibraryResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询视频详情返回的结果
 */
class VideoDetailSubscriber(private val callBack: IDeviceClient.ResultListener<RecordBean>) : HttpSubscriber<SingleLibraryResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // An error has no server code, so it is reported as -10,000,000 with the error's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: SingleLibraryResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
