/*
 * Immutable value for one cloud service plan: device limit, prices, optional description and extra
 * settings.
 */
package com.melsatra.client.packet.rest.api

data class CloudServiceDetail(
        val type: String,
        val maxDevices: Int,
        val prices: List<CloudServicePrice> = emptyList(),
        val description: String? = null,
        val extra: CloudServiceDetailExtra? = null,
)
