/*
 * Appends a category's labels to the list only for AI-skill categories other than ALL_AI_SKILLS
 * itself.
 */
package com.melsatra.client.packet.rest.api

internal object AiSkillLabelsMerger : (ArrayList<String>, DeviceEventCategory) -> Unit {
    override fun invoke(labels: ArrayList<String>, category: DeviceEventCategory) {
        if (category.isAISkill && category != DeviceEventCategory.ALL_AI_SKILLS) labels.addAll(category.labels())
    }
}
