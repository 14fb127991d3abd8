package com.ai.addxsettings.ui.aiassistant

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R

/**
 * A corner dialog whose content area takes views added by the subclass, below any already there.
 */
open class CustomerContentDialog(context: Context) : CommonCornerDialog(context) {

    fun addToContentView(view: View) {
        findViewById<LinearLayout>(R.id.container).addView(view)
    }
}
