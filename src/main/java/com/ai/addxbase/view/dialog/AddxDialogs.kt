package com.ai.addxbase.view.dialog

import android.app.Activity
import com.ai.addxbase.R
import com.ai.addxbase.permission.PermissionDialog

object AddxDialogs {

    /**
     * The dialog shown before a permission or service request: positive runs on confirm, cancel
     * on the cancel button or the close icon.
     */
    @JvmStatic
    @JvmOverloads
    fun permissionRequestDialog(
        activity: Activity,
        message: String?,
        title: String?,
        positive: Runnable?,
        cancel: Runnable?,
        isLandscape: Boolean = false
    ): PermissionDialog {
        val dialog = PermissionDialog(activity, isLandscape)
        dialog.setTitle(title)
        dialog.setMessageText(message)
        dialog.tvConfirm.setText(R.string.confirm)
        dialog.tvCancel.setText(R.string.cancel)
        dialog.setConfirmListener(positive)
        dialog.setCancelListener(cancel)
        return dialog
    }
}
