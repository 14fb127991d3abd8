/*
 * Builds one label list from every DeviceEventCategory through mergeToList, using
 * AiSkillLabelsMerger for each category.
 */
package com.melsatra.client.packet.rest.api

import com.melsatra.client.utils.mergeToList

internal object AllAiSkillLabels : () -> List<String> {
    override fun invoke(): List<String> {
        return DeviceEventCategory.values().mergeToList(AiSkillLabelsMerger)
    }
}
