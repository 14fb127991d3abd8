package com.ai.addxsettings.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.ai.addxsettings.R

/**
 * Offers a firmware update: version, size and release notes, with an update button. A forced
 * update cannot be put off: no later button, and the dialog does not cancel.
 */
class FirewareUpdateDialog(context: Context) : Dialog(context, R.style.AppTheme_Dialog_Full) {

    private var onUpdateClickListener: View.OnClickListener? = null

    init {
        setContentView(R.layout.dialog_fireware_update)
        findViewById<View>(R.id.tv_update).setOnClickListener { onUpdateClickListener?.onClick(it) }
        findViewById<View>(R.id.tv_later).setOnClickListener { dismiss() }
    }

    fun setOnUpdateClickListener(listener: View.OnClickListener) {
        onUpdateClickListener = listener
    }

    fun setDialog(version: String?, size: String, releaseNote: String, forcedUpgrade: Boolean) {
        findViewById<TextView>(R.id.tv_version).text = context.getString(R.string.fireware_update_version, version ?: "")
        findViewById<TextView>(R.id.tv_size).text = size
        findViewById<TextView>(R.id.tv_release_note).text = releaseNote
        findViewById<View>(R.id.tv_later).visibility = if (forcedUpgrade) View.GONE else View.VISIBLE
        setCancelable(!forcedUpgrade)
    }
}
