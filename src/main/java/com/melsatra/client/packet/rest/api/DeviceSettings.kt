package com.melsatra.client.packet.rest.api

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * A device's settings on the server: its motion and push settings. A null part is left unchanged
 * when the settings are sent.
 */
data class DeviceSettings(
        var motion: DeviceMotionSettings? = null,
        var push: DevicePushSettings? = null
) {
    /**
     * Null when the push settings, the filter's group or its filter list are absent.
     */
    @JsonIgnore
    fun isPushEnabled(filter: DevicePushFilter): Boolean? = push?.isEnabled(filter)

    /**
     * Creates the push settings when they are absent.
     */
    fun setGroupEnabled(group: DevicePushGroup, enabled: Boolean): Boolean =
        (push ?: DevicePushSettings().also { push = it }).setGroupEnabled(group, enabled)
}
