/*
 * Relays the reply to scanning a friend's share QR code to a ResultListener as code and message
 * only.
 */
package com.ai.addxbase

import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 扫描好友分享二维码返回的结果
 */
class ScanFriendQRCodeSubscriber(private val callBack: IDeviceClient.ResultListener<Any>) : HttpSubscriber<BaseResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        // Request failures become code -10000000 with the exception's text.
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: BaseResponse) {
        callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
    }
}
