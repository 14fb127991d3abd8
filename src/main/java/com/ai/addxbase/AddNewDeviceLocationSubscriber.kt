/*
 * Turns the add-location reply into ResultListener calls. A transport error or a negative result
 * code reports only a message, while a zero or positive code also hands over the created
 * LocationBean.
 */
package com.ai.addxbase

import com.ai.addx.model.LocationBean
import com.ai.addx.model.response.AddLocationResponse
import com.ai.addxnet.HttpSubscriber

/**
 * 添加位置信息返回的结果
 */
class AddNewDeviceLocationSubscriber(private val callBack: IDeviceClient.ResultListener<LocationBean>):HttpSubscriber<AddLocationResponse>() {
    override fun doOnError(e: Throwable) {
        e.printStackTrace()
        callBack.onResult(IDeviceClient.ResponseMessage(-10_000_000, e.toString()))
    }

    override fun doOnNext(t: AddLocationResponse) {
        // Zero counts as success: result 0 delivers t.data, while result -1 sends only the code
        // and msg.
        if(t.result < 0) callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg))
        else callBack.onResult(IDeviceClient.ResponseMessage(t.result, t.msg),t.data)
    }
}
