/*
 * Hands the server's recording-list reply to the listener: a negative result passes only its code
 * and message, and any other result also passes the list.
 */
package com.ai.addxbase

import com.ai.addx.model.RecordBean
import com.ai.addx.model.response.FilterResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询视频列表返回的结果
 */
class VideoListSubscriber(private val callBack: IDeviceClient.ResultListener<List<RecordBean>>) : HttpSubscriber<FilterResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: FilterResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data?.list)
    }
}
