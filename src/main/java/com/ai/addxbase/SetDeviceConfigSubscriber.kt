/*
 * Relays the set-config reply to a ResultListener as code and message; the listener is typed for
 * UserConfigBean, but no data is passed.
 */
package com.ai.addxbase

import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 设置设备配置返回的结果
 */
class SetDeviceConfigSubscriber(private val callBack: IDeviceClient.ResultListener<UserConfigBean>) : HttpSubscriber<BaseResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: BaseResponse) {
        // The result's sign is left to the listener.
        callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
    }
}
