/*
 * Button callback for the recording result dialog that ignores the clicked view and text and only
 * calls next on the shared DialogFlow with the given fragment.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.view.View
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding

internal class RecordingResultNextListener(
        private val dialogFlow: DialogFlow<NvUiCameraPlayerRecordingResultDialogBinding>
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialogFragment: NVDialogFragment, v: View, s: String?) {
        dialogFlow.next(dialogFragment)
    }
}
