/*
 * Represents one detected object as clickable text with its descriptions and highest confidence.
 * Clicks run the base handling, then the optional callback with this object. The text builders
 * append the descriptions in parentheses, and compareTo sets the listing order.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import android.text.SpannableString
import android.view.View
import com.melsatra.android.utils.ClickableText
import com.melsatra.android.utils.getClickableSpannableString
import com.melsatra.client.utils.KtUtils.joinToText
import com.melsatra.mynetvue4.R

class AIObjectText(
    text: String,
    val name: String,
    val descriptions: List<DescriptionText>,
    val maxConfidence: Int,
    private val callback: ((v: View, text: AIObjectText) -> Unit)? = null,
    colorId: Int = R.color.NV_01_Company,
) : ClickableText(text, colorId),
    Comparable<AIObjectText> {

    override fun onClicked(v: View) {
        super.onClicked(v)
        callback?.invoke(v, this)
    }

    /**
     * With no descriptions this returns text alone. Otherwise it returns text followed by the
     * description texts, joined with descriptionSeparator and wrapped in parentheses.
     */
    fun toNotificationText(descriptionSeparator: String): String {
        return if (descriptions.isNotEmpty()) {
            val descriptionText = descriptions.joinToText(descriptionSeparator) { it.text }
            "$text($descriptionText)"
        } else {
            text
        }
    }

    /**
     * Higher maxConfidence comes first, and equal confidences fall back to name in reverse order,
     * so 90 precedes 70 and "dog" precedes "cat".
     */
    override fun compareTo(other: AIObjectText): Int {
        return if (maxConfidence == other.maxConfidence) {
            other.name.compareTo(name)
        } else {
            other.maxConfidence.compareTo(maxConfidence)
        }
    }

    fun toSpannableString(context: Context, descriptionSeparator: String): SpannableString {
        return if (descriptions.isNotEmpty()) {
            val descriptionText = descriptions.joinToText(descriptionSeparator) { description ->
                description.text
            }
            val clickableString = "$text($descriptionText)"
            // Passes this object and then every description as the clickable parts of the combined
            // string.
            context.getClickableSpannableString(clickableString, *(arrayOf<ClickableText>(this) + descriptions))
        } else {
            context.getClickableSpannableString(text, *arrayOf(this))
        }
    }
}
