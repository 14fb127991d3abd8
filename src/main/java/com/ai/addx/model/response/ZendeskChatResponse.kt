package com.ai.addx.model.response

import java.io.Serializable

/**
 * Response whose optional data holds a single flag defaulting to false.
 */
class ZendeskChatResponse :BaseResponse(){
    var data: DataBean? = null

    class DataBean :Serializable{
        var zendeskChatSupport = false //是否接入线上客服(zendesk)
    }


}
