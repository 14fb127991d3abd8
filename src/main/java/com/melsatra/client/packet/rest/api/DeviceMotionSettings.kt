/*
 * Holds one nullable, mutable cooldown value for device motion settings.
 */
package com.melsatra.client.packet.rest.api

data class DeviceMotionSettings(
        var cooldownInS: Int?
)
