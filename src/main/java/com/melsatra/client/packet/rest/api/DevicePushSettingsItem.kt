/*
 * Holds one push group's enable flag, filter switch and filter codes.
 */
package com.melsatra.client.packet.rest.api

data class DevicePushSettingsItem(
        var enable: Boolean? = null,
        val useFilter: Boolean? = null,
        var filters: Set<String>? = null
)
