/*
 * Identifies one device event by serial number, alert time and optional region.
 */
package com.melsatra.client.packet.rest

data class DeviceEventDetailRequest(
    var serialNumber: String,
    val alertTime: Long,
    var region: String?
)
