package com.melsatra.client.packet.rest.local.request

/**
 * Binds a device to the account by its serial number, with the token or key it registered with.
 */
class AddDeviceRequestV2 {
    @JvmField var serialNumber: String? = null
    @JvmField var name: String? = null
    @JvmField var token: String? = null
    @JvmField var key: String? = null
}
