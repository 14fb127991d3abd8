/*
 * Handles a dialog action that contacts support. It records a tracking event naming the dialog
 * title and the device serial, opens support with that title, and finishes the activity when the
 * dialog cannot be cancelled.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R
import kotlin.jvm.functions.Function3

internal class UpgradingTipsSupportAction(private val context: Context,
                                          private val node: NVLocalDeviceNode?,
                                          private val cancelable: Boolean) : Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(dialog: NVDialogFragment, view: View, action: String?) {
        val contactSupport = context.getString(R.string.Home_Dialog_Upgrade_Title)
        // With no node, the event reads "Dialog:<title>(-)". Otherwise the serial number replaces
        // the dash.
        AddDeviceUtils.trackEvent(context, PlayerDialogs.LOG, String.format("Dialog:%s(%s)", contactSupport, if (node == null) "-" else node.serialNumber))
        AddDeviceUtils.showSupport(context, contactSupport)
        // This cast requires the context to be an Activity. Any other context throws here, after
        // support has already been shown.
        if (!cancelable) (context as Activity).finish()
    }
}
