/*
 * Cancel callback for the sleeping-camera tip dialog; a non-cancelable tip finishes the host
 * activity on cancel, which needs the context to be an Activity.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment

internal class SleepingTipCancelListener(
        private val cancelable: Boolean,
        private val context: Context
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialogFragment: NVDialogFragment, v: View, title: String?) {
        if (!cancelable) {
            (context as Activity).finish()
        }
    }
}
