/*
 * When the share-request dialog is showing, rewires its accept button so a tap runs the dialog's
 * own click handling and then reloads the shared user list.
 */
package addx

import android.widget.TextView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.ai.addxsettings.view.HandlerShareRequestDialog

internal class AfterDialogShownAction(private val activity: DeviceSharedAdminActivity, private val refreshSharedUserList: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        val dialog = HandlerShareRequestDialog.getInstance(activity) ?: return
        // If either the dialog or its button is missing, nothing is changed.
        val btnAccept: TextView = dialog.findViewById(R.id.btn_accept) ?: return
        btnAccept.setOnClickListener {
            dialog.onClick(it)
            refreshSharedUserList()
        }
    }
}
