/*
 * Optional extra settings for a cloud service plan; every field is nullable and defaults to null,
 * so absent values stay null.
 */
package com.melsatra.client.packet.rest.api

data class CloudServiceDetailExtra(
        val expireDays: Int? = null,
        val resolution: Int? = null,
        val silenceTime: Int? = null,
        val maxDuration: Int? = null,
        val minDtInterval: Int? = null,
        val noTriggerTimeout: Int? = null,
        val target_types: List<String>? = null,
        val conf_ths: List<Double>? = null,
)
