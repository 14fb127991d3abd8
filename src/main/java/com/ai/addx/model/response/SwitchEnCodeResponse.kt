package com.ai.addx.model.response

import java.io.Serializable

/**
 * Response whose optional data holds a defaultCodec string, null when absent.
 */
class SwitchEnCodeResponse : BaseResponse() {
    var data: DataBean? = null


    class DataBean : Serializable {
        var defaultCodec:String?=null
    }
}
