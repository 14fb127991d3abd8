package com.ai.addxbase.theme

import android.view.View

/**
 * Told which themed control was clicked; type is the control's click code (see ThemeClickType).
 */
interface ThemeOnItemClickListener {
    fun onClickListener(view: View, type: Int)
}
