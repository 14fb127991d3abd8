/*
 * Keeps the end compound drawable in step with focus and text: a text watcher and a focus listener
 * both call updateClearMark, and onTouchEvent takes a finger lifted over that drawable as a tap on
 * the mark.
 */
package com.ai.addxsettings.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field with a clear mark at its end while it has focus and text; tapping the mark empties
 * it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * setCompoundDrawablesRelative uses the bounds the drawable already has, so they are set here
     * once; the value is null if the drawable cannot be loaded.
     */
    private val clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearMark()
        })
        // A View holds one focus listener, so setting another from outside stops the mark updating
        // on focus changes.
        setOnFocusChangeListener { _, _ -> updateClearMark() }
    }

    private fun updateClearMark() {
        val show = hasFocus() && !text.isNullOrEmpty()
        // Reads the current drawables so start, top and bottom ones from the layout are kept; only
        // the end slot changes.
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearDrawable else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val mark = compoundDrawablesRelative[2]
        // Only the up event is taken, so the down still reaches super and the field can gain focus
        // first.
        if (mark != null && event.action == MotionEvent.ACTION_UP
            && event.x >= width - paddingEnd - mark.bounds.width()
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
