/*
 * A request body that carries a serial number and ROM version as JSON, with toString giving that
 * JSON.
 */
package com.melsatra.client.packet.rest.local.api2

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.client.utils.JSONCompatUtils

class FillChatTicketRequest {

    @JsonProperty("serialNumber")
    var serialNumber = ""

    @JsonProperty("romVersion")
    var romVersion = ""

    /**
     * Jackson leaves chatId out of the JSON, so it stays on the object for the caller.
     */
    @JsonIgnore
    var chatId = ""

    override fun toString(): String {
        return JSONCompatUtils.toJSONString(this)
    }
}
