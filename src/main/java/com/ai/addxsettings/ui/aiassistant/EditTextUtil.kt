package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.ai.addxbase.util.ToastUtils

object EditTextUtil {

    /**
     * Keeps the text of editText to maxLength characters; input past that is cut, and a non-empty
     * tip is shown when it is.
     */
    fun lengthFilter(context: Context, editText: EditText, maxLength: Int, tip: String) {
        editText.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val keep = maxLength - (dest.length - (dend - dstart))
            when {
                keep >= end - start -> null
                else -> {
                    if (tip.isNotEmpty()) ToastUtils.showShort(tip)
                    if (keep <= 0) "" else source.subSequence(start, start + keep)
                }
            }
        })
    }
}
