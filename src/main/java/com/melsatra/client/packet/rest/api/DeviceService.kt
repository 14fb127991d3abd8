/*
 * Describes one device service with its expiry, subscription id and extra limits, and prints
 * itself as JSON through the shared mapper.
 */
package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.NVObjectMapperFactory

@Suppress("UNUSED")
class DeviceService(
        var expireAt: Long ? = null,
        var subscriptionId: String ? = null,
        var extra: DeviceServiceExtra? = null
) {
    fun isAvailable(): Boolean {
        // Available only when expireAt is set and later than the current epoch milliseconds.
        return expireAt != null && expireAt!! > System.currentTimeMillis()
    }

    override fun toString(): String {
        return NVObjectMapperFactory.getObjectMapper().writeValueAsString(this)
    }
}
