/*
 * Bundles the three styled texts of one AI-skills event so they travel together.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.text.SpannableString

data class DeviceEventAISkillsTexts(
    val categories: SpannableString,
    val descriptions: SpannableString,
    val confidences: SpannableString
) {
    /**
     * Leaves out the class name that the generated form would include.
     */
    override fun toString(): String {
        return "categories:$categories, descriptions:$descriptions, confidences:$confidences"
    }
}
