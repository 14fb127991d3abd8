/*
 * Builds a dialog from a layout resource and applies per-view click listeners, backgrounds and
 * text colours, all keyed by view id and collected in a nested Builder. The Builder only records
 * settings, and the dialog's init block reads them once at construction, after the content view is
 * set. Click handlers look their listener up in the builder again at click time, so the dialog
 * keeps a reference to its builder for its whole life. The dialog is either a full-window
 * transparent sheet or a white box with rounded corners.
 */
package com.ai.addxbase.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.belvovia.common.utils.SelectorUtils
import com.belvovia.common.utils.SizeUtils

/**
 * Theme id 0 is passed, so the dialog takes its look from the context's default dialog theme.
 */
class CustomLayoutDialog private constructor(context: Context, var builder: Builder) : Dialog(context, 0) {

    interface OnClickListener {
        fun onClick(v: View, dialog: Dialog)
    }

    class Builder(var context: Context) {
        @LayoutRes
        var layout: Int = 0
        var full = false
        /**
         * These three maps are keyed by view id; putting the same id twice keeps only the last
         * value.
         */
        var clickListeners = SparseArray<OnClickListener>()
        var backgrounds = SparseArray<Drawable>()
        var textColors = SparseArray<Int>()


        fun layout(@LayoutRes layoutId: Int): Builder {
            layout = layoutId
            return this
        }

        fun fullScrren(isFull: Boolean): Builder {
            full = isFull
            return this
        }

        fun click(@IdRes id: Int, listener: OnClickListener): Builder {
            clickListeners.put(id, listener)
            return this
        }

        fun background(@IdRes id: Int, drawable: Drawable): Builder {
            backgrounds.put(id, drawable)
            return this
        }

        fun textColor(@IdRes id: Int, @ColorInt color: Int): Builder {
            textColors.put(id, color)
            return this
        }

        /**
         * Creates the dialog without showing it, so the caller chooses when to call show().
         */
        fun build(): CustomLayoutDialog {
            return CustomLayoutDialog(context, this)
        }

        fun show(): CustomLayoutDialog {
            return CustomLayoutDialog(context, this).also {
                it.show()
            }
        }
    }

    /**
     * setContentView must run first, because each of the lookups below searches the inflated
     * layout by id.
     */
    init {
        setContentView(builder.layout)
        // Full mode clears the window background and stretches it to match parent. Otherwise the
        // background is a white rectangle whose corner radius is 8dp converted to pixels.
        if (builder.full) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window?.setBackgroundDrawable(SelectorUtils.getRectGraientDrawble(Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE, SizeUtils.dp2px(8f)))
        }
        // Ids not found in the layout are skipped through the safe call, so no listener is
        // attached for them.
        for (index in 0 until builder.clickListeners.size()) {
            val keyAt = builder.clickListeners.keyAt(index)
            findViewById<View>(keyAt)?.setOnClickListener {
                builder.clickListeners[keyAt].onClick(it, this@CustomLayoutDialog)
            }
        }

        for (index in 0 until builder.backgrounds.size()) {
            val keyAt = builder.backgrounds.keyAt(index)
            findViewById<View>(keyAt)?.background = builder.backgrounds[keyAt]
        }

        // A view that is missing or is not a TextView gives false for the is-check, so its colour
        // entry is ignored.
        for (index in 0 until builder.textColors.size()) {
            val keyAt = builder.textColors.keyAt(index)
            findViewById<View>(keyAt).let {
                if (it is TextView) {
                    it.setTextColor(builder.textColors[keyAt])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
