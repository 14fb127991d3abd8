/*
 * Dialog click handler that opens the Birdfy AI dialog with the constructor's context; the View
 * parameter named context is not used.
 */
package addx

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment

class FreeBirdfyAIAction(
    private val context: Context,
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, context: View, content: String?) {
        AddXUtils.showGotBirdfyAIDialog(this@FreeBirdfyAIAction.context)
    }
}
