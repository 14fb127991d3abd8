/*
 * Hands the server's recording-status reply to the listener: a negative result passes only its
 * code and message, and any other result also passes the status data.
 */
package com.ai.addxbase

import com.ai.addx.model.response.LibraryStatusResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询视频状态返回的结果
 */
class VideoStateSubscriber(private val callBack: IDeviceClient.ResultListener<LibraryStatusResponse.DataBean>) : HttpSubscriber<LibraryStatusResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // An error has no server code, so it is reported as -10,000,000 with the error's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: LibraryStatusResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
