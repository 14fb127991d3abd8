/*
 * Label supplier that always returns an empty, read-only list.
 */
package com.melsatra.client.packet.rest.api

internal object NoLabels : () -> List<String> {
    override fun invoke(): List<String> {
        return emptyList()
    }
}
