/*
 * Passes the all-share-requests answer on to a ResultListener, unwrapping data to its list of
 * requests.
 */
package com.ai.addxbase

import com.ai.addx.model.response.AllSharedRequestResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询所有分享请求列表返回的结果
 */
class AllSharedInfoSubscriber(private val callBack: IDeviceClient.ResultListener<List<AllSharedRequestResponse.DataBean.ListBean>>) : HttpSubscriber<AllSharedRequestResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // Request failures arrive as code -10000000 plus the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: AllSharedRequestResponse) {
        // When data is null, ?. gives a null list even on success.
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data?.list)
    }
}
