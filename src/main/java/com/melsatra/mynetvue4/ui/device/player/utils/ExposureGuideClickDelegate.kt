/*
 * Click handler for the manual exposure guide dialog that records the guide as shown for a user
 * and then dismisses the dialog.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.utils.PreferencesUtils

class ExposureGuideClickDelegate(
        private val userName: String?,
        private val dialog: NVDialogFragment,
        private val activity: NvActivityTpl
) : ClickDelegate() {
    override fun performClick(v: View) {
        // A null or empty user name skips the preference write and only logs a warning, but the
        // dialog is still dismissed.
        if (userName != null && userName != "") {
            PreferencesUtils.markManualExposureGuideShown(activity, userName)
            dialog.dismiss()
        } else {
            PlayerDialogs.LOG.warn("Failed to markManualExposureGuideShown")
            dialog.dismiss()
        }
    }
}
