package com.melsatra.client.packet.rest.api

/**
 * A device's settings on the server: its motion and push settings. A null part is left unchanged
 * when the settings are sent.
 */
data class DeviceSettings(
        var motion: DeviceMotionSettings? = null,
        var push: DevicePushSettings? = null
)
