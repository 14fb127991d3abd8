/*
 * Label supplier returning a new one-element list holding "pet".
 */
package com.melsatra.client.packet.rest.api

internal object PetLabels : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf("pet")
    }
}
