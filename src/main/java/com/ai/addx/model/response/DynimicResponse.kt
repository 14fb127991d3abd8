package com.ai.addx.model.response

/**
 * Response whose data payload is a single optional string.
 */
class DynimicResponse : BaseResponse() {
    var data: String? = null
}
