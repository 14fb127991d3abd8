/*
 * Shows a confirmation dialog built on NVDialogFragment. The message and optional layout go into a
 * DialogConfig, an OK button is always added, and a Cancel button is added unless singleButton is
 * set.
 */
package com.renviza.jsbridge

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment

object DialogUtils {
    const val DIALOG_CANCEL = "cancel"
    const val DIALOG_OK = "ok"

    @JvmStatic
    fun showAlertDialog(
        context: Context,
        message: String,
        singleButton: Boolean,
        layoutId: Int =0,
        bindingCallback : ((dialog : NVDialogFragment, dataBinding: ViewDataBinding) -> Unit)? = null,
        onDialogButtonClickListener: (NVDialogFragment, View, String?) -> Unit,
    ) {
        // layoutId is passed along with the flag layoutId != 0, so the default of 0 turns that
        // flag off.
        val dialog = NVDialogFragment.create(
            DialogConfig(
                context,
                null,
                null,
                null,
                message,
                null,
                null,
                null,
                null,
                null,
                null,
                layoutId,
                layoutId != 0,
                false,
                bindingCallback = bindingCallback,
            )
        ).addButton(
            textId = android.R.string.ok,
            onButtonClick = onDialogButtonClickListener,
            tag = DIALOG_OK
        )

        if (!singleButton) {
            // Both buttons share one listener and differ only in their text and in the tag given
            // to addButton, DIALOG_OK or DIALOG_CANCEL.
            dialog.addButton(
                textId = android.R.string.cancel,
                onButtonClick = onDialogButtonClickListener,
                tag = DIALOG_CANCEL
            )
        }
        dialog.show(context, message)
    }
}
