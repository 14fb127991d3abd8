/*
 * Shows the read-only details of one schedule item and lets the user copy a row's value to the
 * clipboard. The static start() puts the device serial number and the item into the launch intent
 * and opens this screen as a new task. onRenviZaXComponentBuilt reads the item back from the
 * extras, and onCreate binds the layout and hands the item to the binding. copyToClipboard is
 * driven by clicks on the bound rows.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule

import android.os.Bundle
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.NvClickableItem
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import java.util.Locale

class ScheduleDetailActivity : BaseRenviZaXActivity() {
    /**
     * Holds whatever the extras parser returned, which may be null; the binding then receives
     * null.
     */
    private var scheduleItem:ScheduleListItem? = null
    private var binding:ScheduleDetailActivityBinding? = null

    override fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser) {
        scheduleItem = parser.scheduleListItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this, R.layout.activity_netvuex_schedule_detail) as ScheduleDetailActivityBinding?
        binding?.item = scheduleItem
    }


    fun onTitleBackPressed(v:View?) {
        onBackPressedSupport()
    }

    /**
     * Only NvClickableItem views are handled, and clicks on any other view do nothing. The row's
     * hint text becomes the clip content and its title becomes the label. The hint must be
     * non-null, or the !! throws.
     */
    fun copyToClipboard(v:View) {
        if(v is NvClickableItem) {
            val title = v.nvTitleText
            val text = v.hintText
            AndroidUtils.copyToClipboard(v.context, title, text!!)
            // For a row titled "Serial", the message is "Serial " plus the copied string
            // lowercased in the default locale. The dialog tag is the title followed by "copied".
            NVDialogFragment.create(DialogConfig(this, message = "%s %s".format(title, getString(R.string.Common_Dialog_Text_Copied).lowercase(Locale.getDefault())))).show(this, title+"copied")
        }
    }

    companion object {
        @JvmStatic
        fun start(activity:BaseActivity?, device:NVLocalDeviceNode, scheduleItem:ScheduleListItem?) {
            // Only the serial number and the item travel in the intent, and newTask adds the
            // new-task launch flag.
            IntentBuilder(activity, ScheduleDetailActivity::class.java)
                .serialNum(device.serialNumber)
                .scheduleListItem(scheduleItem)
                .newTask()
                .start(activity)
        }
    }
}
