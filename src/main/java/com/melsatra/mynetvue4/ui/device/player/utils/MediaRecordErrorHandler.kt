/*
 * Recording error callback that ignores the throwable's details and shows the recording-failed
 * dialog on the given activity.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import com.melsatra.mynetvue4.base.BaseActivity

internal class MediaRecordErrorHandler(
        private val activity: BaseActivity
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PlayerDialogs.showRecordingFailedDialog(activity)
    }
}
