/*
 * Label supplier returning both bird labels, plain and the combined bird_squirrel.
 */
package com.melsatra.client.packet.rest.api

internal object BirdLabels : () -> List<String> {
    override fun invoke(): List<String> {
        return listOf("bird", "bird_squirrel")
    }
}
