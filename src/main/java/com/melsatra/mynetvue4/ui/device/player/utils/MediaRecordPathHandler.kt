/*
 * Receives the path of a finished recording and shows the success dialog with the recording
 * duration, or the failure dialog when no file header can be read from that path.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import com.melsatra.client.utils.FileUtils
import com.melsatra.mynetvue4.base.BaseActivity

internal class MediaRecordPathHandler(
        private val activity: BaseActivity,
        private val duration: Int
) : (String?) -> Unit {
    override fun invoke(path: String?) {
        if (FileUtils.getFileHeader(path) != null) {
            PlayerDialogs.showRecordingSuccessDialog(activity, path!!, duration)
        } else {
            PlayerDialogs.showRecordingFailedDialog(activity)
        }
    }
}
