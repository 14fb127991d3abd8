package com.melsatra.client.packet.rest.api

/**
 * Returns a new one-element list on each call; names match exactly.
 */
internal object VehicleLabels : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf("vehicle")
    }
}
