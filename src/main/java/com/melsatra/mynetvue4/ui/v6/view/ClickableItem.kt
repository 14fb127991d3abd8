/*
 * A compound row view showing a title, a value and an icon. All three are filled from the XML
 * attributes nvTitle, nvValue and nvIcon during inflation. After that, code can change each one
 * through setter pairs that take either text or a resource id.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.databinding.V6ViewClickableItemBinding

class ClickableItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The styled attributes are read inside the inflate block so that the bound views already
     * exist; a missing title or value attribute yields null text.
     */
    private val binding: V6ViewClickableItemBinding = this.doInflate(com.melsatra.android.view.R.layout.v6_view_clickable_item) {
        val typedArray =
            context.obtainStyledAttributes(attrs, com.melsatra.android.view.R.styleable.NvCommon)

        itemText.text = typedArray.getString(com.melsatra.mynetvue4.R.styleable.NvCommon_nvTitle)
        itemValue.text = typedArray.getString(com.melsatra.mynetvue4.R.styleable.NvCommon_nvValue)

        // Any exception while loading the icon is swallowed, which leaves the icon view with
        // whatever image the layout already gives it.
        try {
            itemIcon.setImageDrawable(typedArray.getDrawable(com.melsatra.mynetvue4.R.styleable.NvCommon_nvIcon))
        } catch (ignored: Exception) {
        }
        typedArray.recycle()
    }

    fun setNvTitle(text: String?) {
        binding.itemText.text = text
    }

    fun setNvTitle(text: Int) {
        setNvTitle(context.getString(text))
    }

    fun setNvValue(text: String?) {
        binding.itemValue.text = text
    }

    fun setNvValue(text: Int) {
        setNvValue(context.getString(text))
    }

    /**
     * A null drawable is ignored and the current icon stays; the resource overload below has no
     * such check.
     */
    fun setNvIcon(drawable: Drawable?) {
        if (drawable == null) return
        binding.itemIcon.setImageDrawable(drawable)
    }

    fun setNvIcon(@DrawableRes imageRes: Int) {
        binding.itemIcon.setImageResource(imageRes)
    }
}
