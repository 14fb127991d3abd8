/*
 * Request body holding one string id, sent as a BaseEntry.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class ExchangeCodeId(
    var id:String
) : BaseEntry() {}
