/*
 * Describes one cloud service with display links, supported devices, plans and flags; list fields
 * default to empty, and the other optional fields default to null.
 */
package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.NVObjectMapperFactory

data class CloudServiceInfo(
        val key: String,
        val name: String? = null,
        val cover: String,
        val trialDays: Int? = null,
        val minPrice: Int? = null,
        val summarize: String? = null,
        val introductionPageUrl: String,
        val developerInfoUrl: String,
        val supportDevices: List<String> = emptyList(),
        val plans: List<CloudServiceDetail> = emptyList(),
        val isInAiSkillMarket: Boolean,
        val needEventRecording: Boolean,
        val version: Int? = null,
        val priority: Int,
) {
    /**
     * Serializes the whole object with the mapper from NVObjectMapperFactory, fetched on each
     * call, replacing the default data-class string.
     */
    override fun toString(): String = NVObjectMapperFactory.getObjectMapper().writeValueAsString(this)
}
