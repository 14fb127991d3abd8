/*
 * Hands the server's activity-zone reply to the listener: a negative result passes only its code
 * and message, and any other result also passes the zone list.
 */
package com.ai.addxbase

import com.ai.addx.model.ZoneBean
import com.ai.addx.model.response.UserAllAZResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询活动区域返回的结果
 */
class VideoActivityZoneSubscriber(private val callBack: IDeviceClient.ResultListener<List<ZoneBean>>) : HttpSubscriber<UserAllAZResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // An error has no server code, so it is reported as -10,000,000 with the error's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: UserAllAZResponse) {
        if (t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), t.data)
    }
}
