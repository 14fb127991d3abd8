/*
 * A one-button notice dialog built on BaseDialog from the dialog_notification layout. The setters
 * write the message and button text into views found by id, and each returns the dialog for
 * chaining. The click handler reads mButtonListener only at click time, so a listener set after
 * initListener still takes effect.
 */
package com.ai.addxbase.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.belvovia.common.ui.BaseDialog
import com.ai.addxbase.R

/**
 * A notice with one button. The button closes the dialog unless a listener is set; then the
 * listener decides.
 */
class NotificationDialog(context: Context) : BaseDialog(context) {

    private var mButtonListener: View.OnClickListener? = null

    override fun getLayoutRes(): Int {
        return R.layout.dialog_notification
    }

    override fun initView() {
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val listener = mButtonListener
            // With a listener set, the dialog stays open unless that listener dismisses it itself.
            if (listener == null) dismiss() else listener.onClick(it)
        }
    }

    override fun isFullDialog(): Boolean {
        return false
    }

    fun setMessage(message: String?): NotificationDialog {
        findViewById<TextView>(R.id.tv_message).text = message
        return this
    }

    fun setMessage(@StringRes resId: Int): NotificationDialog {
        return setMessage(context.getString(resId))
    }

    fun setBtnText(@StringRes resId: Int): NotificationDialog {
        findViewById<TextView>(R.id.tv_confirm).setText(resId)
        return this
    }

    fun setOnButtonClickedListener(listener: View.OnClickListener?): NotificationDialog {
        mButtonListener = listener
        return this
    }
}
