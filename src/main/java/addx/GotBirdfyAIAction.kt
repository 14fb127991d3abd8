/*
 * Dialog click handler that opens the subscriptions web page for the captured context and ignores
 * the dialog, view and content it receives.
 */
package addx

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.web.WebViewUtils

class GotBirdfyAIAction(
    private val context: Context,
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, view: View, content: String?) {
        WebViewUtils.showSubscriptions(context)
    }
}
