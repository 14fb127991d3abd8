package com.ai.addxbind.devicebind.view

import android.app.Dialog
import android.content.Context
import com.ai.addxbind.R

/**
 * A plain dialog with a title, a message and two buttons; the caller fills them in.
 */
class CommonBaseDialog(context: Context) : Dialog(context, R.style.AppTheme_Dialog_Full) {
    init {
        setContentView(R.layout.dialog_common_base)
    }
}
