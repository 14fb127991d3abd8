/*
 * Appends a category's labels to the list only when DeviceEventCategory.isSingleAISkill accepts
 * that category; any other category leaves the list unchanged.
 */
package com.melsatra.client.packet.rest.api

internal object SingleAiSkillLabelsMerger : (ArrayList<String>, DeviceEventCategory) -> Unit {
    override fun invoke(labels: ArrayList<String>, category: DeviceEventCategory) {
        if (DeviceEventCategory.isSingleAISkill(category)) {
            labels.addAll(category.labels())
        }
    }
}
