package com.ai.addx.model.response

import java.io.Serializable

/**
 * Response whose optional data wraps an optional list of strings.
 */
class AccountLinkedResponse : BaseResponse() {
    var data: DataBean? = null


    class DataBean : Serializable {
        var list: List<String>? = null

    }
}
