/*
 * Request body carrying only a device serial number, sent as a BaseEntry.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class CommonSNRequest(
    var serialNumber: String
) : BaseEntry() {

}
