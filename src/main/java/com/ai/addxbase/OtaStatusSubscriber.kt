/*
 * Turns the firmware-update status reply into an OtaStateResponse for a ResultListener, copying
 * the status, total size and transferred size.
 */
package com.ai.addxbase

import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addxbase.model.OtaStateResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 查询固件升级状态返回的结果
 */
class OtaStatusSubscriber(private val callBack: IDeviceClient.ResultListener<OtaStateResponse>) : HttpSubscriber<GetOtaStatueResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: GetOtaStatueResponse) {
        val data = t.data
        // A reply with no data counts as failure even with a non-negative result: result 0 and
        // null data gives the listener code 0 and no state.
        if (t.result < 0 || data == null) {
            callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
            return
        }
        val state = OtaStateResponse().apply {
            otaStatus = data.otaStatus
            totalSize = data.totalSize
            transferredSize = data.transferredSize
        }
        callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg), state)
    }
}
