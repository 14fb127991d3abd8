/*
 * Shows a device's SD card usage and lets the user format the card, with the outcome coming back
 * through view-model streams that this screen observes. A click on the format item asks for
 * confirmation. It then starts formatting either over the AP connection or through the view model
 * with the device serial number. mSDCardFormatData then drives the loading dialog, a wake-up
 * retry, a FAILED state in GlobalViewHelper, or SDFormatService. A format-success event on RxBus
 * reloads the device, and updateUi redraws from it. GlobalViewHelper is attached in onStart and
 * detached in onStop, and RxBus subscriptions are dropped in onDestroy.
 */
package com.ai.addxsettings.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belvovia.common.utils.SdcardUtil
import com.ai.addx.model.response.DataBaseResponse
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.GlobalViewHelper
import com.ai.addxsettings.service.SDFormatService
import com.ai.addxvideo.track.AddxTrack
import com.ai.addxvideo.track.setting.SettingTrackManager
import com.blankj.rxbus.RxBus
import java.util.Locale

/**
 * SD卡
 */

class SdcardManageActivity :BaseDeviceConfigActivity(),View.OnClickListener{

    /**
     * Tag passed to the wake-up dialog and returned as the extra of wakeUpGetDeviceLiveData, so
     * that a successful wake-up restarts formatting instead of clicking a view.
     */
    private val RETRY_START_SD=  "RETRY_START_SD"

    override fun getToolBarTitle(): String {
        return getString(R.string.sd_management)
    }

    override fun getLayoutId(): Int =R.layout.activity_sdcard_manage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        // Attaching by serial number on each start and detaching on each stop keeps
        // GlobalViewHelper bound only while the screen is visible; the updateView call below
        // addresses it by the same serial number.
        GlobalViewHelper.instance.attach(this, device.serialNumber)
    }

    override fun onStop() {
        super.onStop()
        GlobalViewHelper.instance.detach(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.sd_card_format ->{
                val trackManager = AddxTrack.getInstance().getTrackInstance(SettingTrackManager::class.java)
                // The trace is sent before the isUpdating check, so it is recorded even when the
                // click is then ignored.
                trackManager!!.trace("sdcardFormatClick",""+(SdcardUtil.getSDFreeSize())+"/"+(SdcardUtil.getSDAllSize()))

                // While the setting helper reports an update, the click does nothing and no dialog
                // is shown.
                if (deviceSettingHelper.isUpdating) {
                    return
                }
                CommonCornerDialog(this).setMessage(R.string.sd_card_format_remind)
                    .setLeftText(R.string.confirm)
                    .setRightText(R.string.cancel)
                    .setLeftClickListener {
                        // With an AP connection the format goes through apStartSDCardFormat and no
                        // confirm trace is sent; otherwise the serial number and the negated
                        // isKillKeepAlive flag are passed to startSDCardFormat.
                        if (APDeviceManager.INSTANCE.apConn) {
                            deviceConfigViewModel.apStartSDCardFormat()
                        } else {
                            deviceConfigViewModel.startSDCardFormat(
                                this,
                                device.serialNumber,
                                !device.isKillKeepAlive
                            )
                            val trackManager =
                                AddxTrack.getInstance().getTrackInstance(SettingTrackManager::class.java)
                            trackManager!!.trace("sdcardFormatClickOk")
                        }
                    }
                    .setRightClickListener {
                        // Cancel is traced only when there is no AP connection, matching the
                        // confirm branch.
                        if (APDeviceManager.INSTANCE.apConn) {
                            return@setRightClickListener
                        }
                        val trackManager =
                            AddxTrack.getInstance().getTrackInstance(SettingTrackManager::class.java)
                        trackManager!!.trace("sdcardFormatClickCancel")
                    }.show()


            }
        }
    }

    override fun addListeners() {
        findViewById<CommonSettingItemView>(R.id.sd_card_format).setOnClickListener(this)
        deviceConfigViewModel.mSDCardFormatData.observe(this) {
            // The dialog is dismissed on every emission, so each state starts with none showing
            // and only LOADING shows it again.
            dismissLoadingDialog()
            if (it.first == RxViewModel.State.LOADING){
                showLoadingDialog()
            }else if (it.first == RxViewModel.State.ERROR || it.first == RxViewModel.State.NET_ERROR){
                val response = it.second as? DataBaseResponse
                // A result of -2133 opens the wake-up dialog tagged RETRY_START_SD, whose success
                // handler below restarts formatting; any other error marks the SD card update as
                // FAILED in GlobalViewHelper. Both paths send the same failure trace.
                if (response?.getResult() == -2133) {
                    deviceSettingHelper.showWakeUpDialog(RETRY_START_SD)
                }else{
                    GlobalViewHelper.instance.updateView(
                        device.serialNumber, GlobalViewHelper.UpdateType.TYPE_SD_CARD, GlobalViewHelper.State.FAILED, null
                    )
                }
                val trackManager = AddxTrack.getInstance().getTrackInstance(SettingTrackManager::class.java)
                trackManager!!.trace("sdcardFormatClickProgress", "fail", "NET_ERROR")
            }else if (it.first == RxViewModel.State.SUCCESS)   {
                // Over an AP connection a success only shows a toast; SDFormatService and the
                // success trace are skipped.
                if (APDeviceManager.INSTANCE.apConn) {
                    ToastUtils.showShort(R.string.sd_card_format_success)
                    return@observe
                }
                // The response data goes to SDFormatService, or an empty string when the data is
                // null; it.second itself is asserted non-null.
                SDFormatService.startService(this, it.second!!.data ?: "", device.serialNumber)

                val trackManager = AddxTrack.getInstance().getTrackInstance(SettingTrackManager::class.java)
                trackManager!!.trace("sdcardFormatClickProgress", "ok", "")

            }
        }
        deviceConfigViewModel.wakeUpGetDeviceLiveData.observe(this){
            dismissLoadingDialog()
            if (it.first == RxViewModel.State.LOADING){
                showLoadingDialog()
            }else if (it.first == RxViewModel.State.ERROR || it.first == RxViewModel.State.NET_ERROR){
                ToastUtils.showShort(R.string.open_fail_retry)
            }else if (it.first == RxViewModel.State.SUCCESS){
                // The woken-up device replaces the current one before the UI is redrawn and the
                // pending action is resumed.
                device = it.second!!.second
                updateUi()
                // the extra is either the retry marker or the id of the view to click again
                val extra = it.second?.first as? String ?: return@observe
                try {
                    if (extra == RETRY_START_SD) {
                        deviceConfigViewModel.startSDCardFormat(
                            this,
                            device.serialNumber,
                            !device.isKillKeepAlive
                        )
                    } else {
                        // Any other extra is parsed as a view id, as produced by
                        // sleepClickListener in updateUi, and that view is clicked again; a
                        // non-numeric extra throws and is caught below with no further action.
                        findViewById<View>(extra.toInt())?.performClick()
                    }
                } catch (e: Exception) {
                }
            }
        }
        deviceConfigViewModel.mSingleDeviceData.observe(this) {
            dismissLoadingDialog()
            // Only a successful fetch that returns a device replaces it; otherwise the loading
            // dialog just closes.
            if (it.first && it.second != null) {
                device = it.second!!
                updateUi()
            }
        }
        RxBus.getDefault().subscribe(this, "SD_FORMAT_SUCCESS", object : RxBus.Callback<android.util.Pair<Boolean, String>>() {
            override fun onEvent(bean: android.util.Pair<Boolean, String>) {
                // The event payload is ignored; the device is reloaded so the card figures reflect
                // the format, and the loading dialog closes in the mSingleDeviceData observer.
                showLoadingDialog()
                deviceConfigViewModel.getSingleDevice(device.serialNumber)
            }
        })
        RxBus.getDefault().subscribe(this, "event_click_sd_format_retry", object : RxBus.Callback<Any>() {
            override fun onEvent(t: Any?) {
                // The format item is greyed from isFireUpdating and isSDCardFormatting, then
                // formatting restarts without a confirmation dialog.
                val grey = deviceSettingHelper.isFireUpdating || deviceSettingHelper.isSDCardFormatting
                findViewById<CommonSettingItemView>(R.id.sd_card_format).setItemColorGray(grey)
                deviceConfigViewModel.startSDCardFormat(
                    this@SdcardManageActivity,
                    device.serialNumber,
                    !device.isKillKeepAlive
                )
            }
        })
    }

    override fun updateUi() {
        val isEnable = deviceSettingHelper.isEnabled
        // When disabled, the click is routed through sleepClickListener, keyed by the format
        // item's id as a string; that string comes back as the wake-up extra handled in
        // addListeners.
        findViewById<CommonSettingItemView>(R.id.sd_card_format)!!.setItemEnable(isEnable, deviceSettingHelper.sleepClickListener(findViewById<CommonSettingItemView>(R.id.sd_card_format).id.toString()))
        setsdCardDetail()
        // Grey colouring is applied after enabling, so an enabled item can still look grey while
        // isFireUpdating or isSDCardFormatting is set.
        val showGrey = deviceSettingHelper.isFireUpdating || deviceSettingHelper.isSDCardFormatting
        findViewById<CommonSettingItemView>(R.id.sd_card_format).setItemColorGray(showGrey)
    }

    private fun setsdCardDetail() {
        // An offline device, like one without SD card support, hides the whole container.
        if (!device.isDeviceOnLine) {
            findViewById<LinearLayout>(R.id.sd_card_container)!!.visibility = View.GONE
            return
        }
        if (device.supportSdCard()) {
            findViewById<LinearLayout>(R.id.sd_card_container)!!.visibility = View.VISIBLE
            // A formatStatus of 1 shows only the not-exist text and hides the progress bar, the
            // state label and the format item.
            if (device.sdCard.formatStatus == 1) {
                findViewById<CommonSettingItemView>(R.id.sd_card_detail)!!.setDescText(R.string.sd_card_not_exist)
                findViewById<CommonSettingItemView>(R.id.sd_card_detail)!!.visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.sd_progress)!!.visibility = View.GONE
                findViewById<TextView>(R.id.sd_card_state)!!.visibility = View.GONE
                findViewById<CommonSettingItemView>(R.id.sd_card_format)!!.visibility = View.GONE
            } else {
                findViewById<ProgressBar>(R.id.sd_progress)!!.visibility = View.VISIBLE
                if (device.sdCard.total > 0) {
                    // Integer arithmetic truncates the percentage: used 300 of total 1200 gives
                    // 25, and 299 of 1200 gives 24. The total check keeps a zero total from
                    // dividing by zero.
                    findViewById<ProgressBar>(R.id.sd_progress)!!.progress = device.sdCard.used * 100 / device.sdCard.total
                } else {
                    findViewById<ProgressBar>(R.id.sd_progress)!!.progress = 0
                }
                // Both figures are divided by 1024 and printed with one decimal and a G suffix;
                // Locale.US keeps the decimal separator a dot. For example, used 1536 and total
                // 30720 give "1.5G/30.0G".
                findViewById<CommonSettingItemView>(R.id.sd_card_detail)!!.setDescText(
                    String.format(
                        Locale.US,
                        "%.1fG/%.1fG",
                        device.sdCard.used / 1024f,
                        device.sdCard.total / 1024f
                    )
                )
                // Text and bar stay visible only for formatStatus 0; values other than 0 and 1
                // hide them but keep the format item shown.
                findViewById<CommonSettingItemView>(R.id.sd_card_detail)!!.visibility = if (device.sdCard.formatStatus == 0)View.VISIBLE else View.GONE
                findViewById<ProgressBar>(R.id.sd_progress)!!.visibility = if (device.sdCard.formatStatus == 0)View.VISIBLE else View.GONE
                // The state label depends on needFormat() alone, independently of formatStatus.
                findViewById<TextView>(R.id.sd_card_state)!!.visibility =
                    if (device.sdCard.needFormat())
                        View.VISIBLE
                    else
                        View.GONE
                findViewById<CommonSettingItemView>(R.id.sd_card_format)!!.visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.sd_card_container)!!.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering drops both RxBus subscriptions made in addListeners.
        RxBus.getDefault().unregister(this)
    }
}
