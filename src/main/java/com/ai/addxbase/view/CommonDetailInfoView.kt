/*
 * Builds a detail panel by appending rows in the order the add methods are called: bold headings
 * with a start icon, plain grey text, numbered step rows inflated from a layout, 1dp divider
 * lines, and single or overlaid images. Each add method creates a child view and hands it to the
 * overridden addView. That override gives any child whose top and bottom padding are both zero a
 * default 12dp top and bottom padding, so rows are spaced evenly unless the caller sets vertical
 * padding.
 */
package com.ai.addxbase.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.belvovia.common.utils.SizeUtils
import com.ai.addxbase.R

class CommonDetailInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Resolves the resource id to a drawable with no theme, then delegates to the Drawable
     * overload so both share one styling path.
     */
    fun addImageText(image: Int, text: String, paddingTop: Float = 0f, paddingBottom: Float = 0f) {
        addImageText(context.resources.getDrawable(image, null), text, paddingTop, paddingBottom)
    }

    /**
     * The icon sits at the text's start edge at its intrinsic size, with a 5dp gap. If both
     * paddings are left at 0, addView replaces them with 12dp.
     */
    @JvmOverloads
    fun addImageText(image: Drawable, text: String, paddingTop: Float = 0f, paddingBottom: Float = 0f) {
        val view = TextView(context)
        view.text = text
        view.textSize = 16f
        view.setTextColor(0xFF333333.toInt())
        view.setTypeface(Typeface.DEFAULT_BOLD)
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null)
        view.setPaddingRelative(0, SizeUtils.dp2px(paddingTop), 0, SizeUtils.dp2px(paddingBottom))
        view.compoundDrawablePadding = SizeUtils.dp2px(5f)
        addView(view)

    }

    /**
     * The same padding value is used above and below. For example, padding 0 falls back to 12dp in
     * addView, while padding 4 keeps 4dp.
     */
    fun addText(text: String, padding: Float = 0f) {
        val view = TextView(context)
        view.text = text
        view.setPaddingRelative(0, SizeUtils.dp2px(padding), 0, SizeUtils.dp2px(padding))
        view.setTextColor(0xFF666666.toInt())
        addView(view)
    }

    /**
     * The step number is shown as its decimal digits, so title 2 displays "2". Default spacing
     * applies only if the inflated root has no vertical padding.
     */
    fun addStepText(title: Int, text: String, color: Int = 0xFF666666.toInt()) {
        val c = LayoutInflater.from(context).inflate(R.layout.item_choose_wifi_failed_info, null, false)
        c.findViewById<TextView>(R.id.title).text = title.toString()
        c.findViewById<TextView>(R.id.content).text = text
        c.findViewById<TextView>(R.id.content).setTextColor(color)
        addView(c)
    }

    /**
     * The divider's height comes from the 1dp layout params. The margins, not padding, set the
     * space around it.
     */
    fun addLine(color: Int = 0xFFDADBE0.toInt(), marginTop: Float = 0f, marginBottom: Float = 0f) {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1f))
        params.setMargins(0, SizeUtils.dp2px(marginTop), 0, SizeUtils.dp2px(marginBottom))
        val view = FrameLayout(context)
        view.setBackgroundColor(color)
        addView(view, params)
    }

    /**
     * Every image is stacked in one FrameLayout, so they overlap rather than line up. The tint
     * array holds indices, not colours: with three images and tint [0, 2], the first and third get
     * the theme colour.
     */
    fun addImage(image: Array<Int>, tint: Array<Int>, paddingRightLeft: Int = 0, paddingTopBottom: Int = 0) {
        val viewRoot = FrameLayout(context)
        image.forEachIndexed { index, i ->
            val view = ImageView(viewRoot.context)
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
            view.setPaddingRelative(
                SizeUtils.dp2px(paddingRightLeft), SizeUtils.dp2px(paddingTopBottom), SizeUtils.dp2px(paddingRightLeft), SizeUtils.dp2px(paddingTopBottom)
            )
            view.setImageResource(i)
            if (tint.contains(index)) {
                view.imageTintList = ColorStateList.valueOf(view.resources.getColor(R.color.theme_color))
            }
            viewRoot.addView(view)
        }
        addView(viewRoot)
    }

    /**
     * paddingRightLeft is applied to both start and end. needTint recolours the image with the
     * theme colour.
     */
    fun addImage(image: Int, needTint: Boolean = false, paddingRightLeft: Int = 0, paddingTopBottom: Int = 0) {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        view.setPaddingRelative(
            SizeUtils.dp2px(paddingRightLeft), SizeUtils.dp2px(paddingTopBottom), SizeUtils.dp2px(paddingRightLeft), SizeUtils.dp2px(paddingTopBottom)
        )
        view.setImageResource(image)
        if (needTint) {
            view.imageTintList = ColorStateList.valueOf(view.resources.getColor(R.color.theme_color))
        }
        addView(view)
    }

    /**
     * Every add path, including the one-argument addView calls, ends here. The check reads the
     * child's own top and bottom padding. When both are zero, setPaddingRelative also sets start
     * and end padding to 0.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        child?.run {
            if (paddingTop == 0 && paddingBottom == 0) {
                SizeUtils.dp2px(12f).run {
                    setPaddingRelative(0, this, 0, this)
                }
            }
        }
        super.addView(child, index, params)
    }
}
