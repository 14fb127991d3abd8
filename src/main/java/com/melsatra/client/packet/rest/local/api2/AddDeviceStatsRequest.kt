/*
 * A mutable, open request body for device stats. Its fields start as zero, false or empty, and
 * Jackson property names give their JSON keys; toString returns the JSON.
 */
package com.melsatra.client.packet.rest.local.api2

import com.fasterxml.jackson.annotation.JsonProperty
import com.melsatra.client.utils.JSONCompatUtils

open class AddDeviceStatsRequest {

    /**
     * The Kotlin name is startTime, but the JSON key is "timestamp".
     */
    @JsonProperty("timestamp")
    var startTime:Long = 0

    @JsonProperty("success")
    var success = false

    @JsonProperty("totalTime")
    var totalTime:Long = 0

    @JsonProperty("serialNumber")
    var serialNumber = ""

    @JsonProperty("username")
    var username = ""

    @JsonProperty("endOps")
    var endOps = ""

    @JsonProperty("detail")
    var detail = ""

    @JsonProperty("region")
    var region = ""

    override fun toString(): String {
        return JSONCompatUtils.toJSONString(this)
    }

}
