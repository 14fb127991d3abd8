/*
 * Handles a dialog action that refreshes the device list. When the dialog is cancelable, the
 * context must be a HomeActivity, and its list is refreshed in place. Otherwise the home screen is
 * started with a list refresh and the current activity is finished. A context of the wrong type
 * makes the cast throw.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import kotlin.jvm.functions.Function3

internal class UpgradingTipsRefreshAction(private val cancelable: Boolean,
                                          private val context: Context) : Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(dialog: NVDialogFragment, view: View, action: String?) {
        if (cancelable) (context as HomeActivity).refreshDeviceList()
        else {
            HomeActivityBase.startWithListRefresh(context)
            (context as Activity).finish()
        }
    }
}
