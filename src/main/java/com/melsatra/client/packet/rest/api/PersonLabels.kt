/*
 * Label supplier returning a new one-element list holding "person".
 */
package com.melsatra.client.packet.rest.api

internal object PersonLabels : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf("person")
    }
}
