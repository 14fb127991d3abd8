/*
 * Holds observable AI skill texts for an event detail screen so data binding can show them;
 * updateTexts replaces all three texts, using empty spans for missing values, then records whether
 * any category text is present.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

open class EventDetailModel {
    val aiCategoriesText = ObservableField<SpannableString>(SpannableString(""))
    val aiDescriptionsText = ObservableField<SpannableString>(SpannableString(""))
    val aiConfidencesText = ObservableField<SpannableString>(SpannableString(""))
    val hasCategoriesText = ObservableBoolean(false)
    @JvmField
    val hasPlaybackEntry = ObservableBoolean(true)

    fun updateTexts(texts: DeviceEventAISkillsTexts?) {
        aiCategoriesText.set(texts?.categories ?: SpannableString(""))
        aiDescriptionsText.set(texts?.descriptions ?: SpannableString(""))
        aiConfidencesText.set(texts?.confidences ?: SpannableString(""))
        // Reads back the value just set, so a null texts argument gives false.
        hasCategoriesText.set(aiCategoriesText.get()?.isNotEmpty() ?: false)
    }
}
