/*
 * Holds one description keyword of a detected object as clickable text. The shown text defaults to
 * the keyword, and the indexes and confidence default to -1. Clicks run the base handling, then
 * the optional callback with this description.
 */
package com.melsatra.mynetvue4.ui.history

import android.view.View
import com.melsatra.android.utils.ClickableText
import com.melsatra.mynetvue4.R

class DescriptionText(
                      val labelName: String,
                      val keyword: String,
                      text: String = keyword,
                      val labelIndex: Int = -1,
                      val objectIndex: Int = -1,
                      val descriptionIndex: Int = -1,
                      val confidence: Int = -1,
                      val confidenceString: String = "-",
                      colorId: Int = R.color.NV_01_Company,
                      isUnderlineText: Boolean = labelName in listOf("bird"),
                      val callback: ((v: View, keyword: DescriptionText) -> Unit)? = null
) : ClickableText(text, colorId, isUnderlineText), Comparable<DescriptionText> {

    override fun onClicked(v: View) {
        super.onClicked(v)
        callback?.invoke(v, this)
    }

    /**
     * Orders by labelName in reverse order, then by higher confidence first, then by keyword in
     * reverse order; within the same label, confidence 80 sorts before 60.
     */
    override fun compareTo(other: DescriptionText): Int {
        return if (labelName == other.labelName) {
            if (confidence == other.confidence) {
                other.keyword.compareTo(keyword)
            } else {
                other.confidence.compareTo(confidence)
            }

        } else {
            other.labelName.compareTo(labelName)
        }
    }
}
