/*
 * Decides whether one device's settings can be changed and shows the matching toast or dialog: the
 * offline notice, the wake-up prompt, and the firmware update prompts, plus opening the version
 * and base info screens. Instance members work on the constructor's device, context and optional
 * view model. Companion members take the device as an argument so callers can check it without an
 * instance. Busy states such as firmware updating and SD card formatting are looked up by serial
 * number in GlobalViewHelper. Most other states are read from DeviceBean flags.
 */
package com.ai.addxsettings.manager

import android.content.Context
import android.content.Intent
import android.view.View

import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.util.AppUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.ui.DeviceHelper
import com.ai.addxsettings.ui.DeviceVersionInfoActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel

import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

/**
 * The view model may be null; only the wake-up action needs it.
 */
class DeviceSettingHelper(
    val deviceBean: DeviceBean,
    val context: Context,
    val deviceConfigViewModel: DeviceConfigViewModel?
) {
    /**
     * Offline is checked before sleep, so a device that is both offline and asleep gets the
     * no-network toast, not the wake-up dialog. The listener returns null only when the device is
     * online and awake, which is the same condition as isEnabled.
     */
    fun sleepClickListener(tag: String): View.OnClickListener? {
        return if (!deviceBean.isDeviceOnLine) {
            View.OnClickListener {
                ToastUtils.showShort(GlobalSwap.resConfig(R.string.no_network_cannot_set).configWith(DeviceUtil.getDeviceCategray(deviceBean)))
            }
        } else if (deviceBean.isDeviceSleep) {
            View.OnClickListener {
                showWakeUpDialog(tag)
            }
        } else {
            null
        }
    }

    /**
     * The message is the sleep tip with the device's current state text added after it, and the
     * tag is passed on unchanged to the wake-up request.
     */
    fun showWakeUpDialog(tag: String) {
        CommonCornerDialog(
            context
        )
            .setMessage(
                GlobalSwap.resConfig(R.string.sleep_tips).append(DeviceHelper.getStateString(context,
                    deviceBean)
                ).build()
            )
            .setRightText(R.string.camera_wake_up)
            .setRightClickListener {
                // With no view model, tapping the wake-up button sends no request.
                deviceConfigViewModel?.wakeupDeviceAndLoadSingleDevice(deviceBean.serialNumber, tag)
            }.show()
    }


    /**
     * The title fills in the device's current firmware version string, and the right button goes
     * to the version info screen where the update is done.
     */
    fun showNeedOtaDialog() {
        val commonCornerDialog = CommonCornerDialog(context)
        commonCornerDialog.setTitleText(MyApp.getInstance().getString(R.string.fireware_need_update_tips, deviceBean.firmwareVersionString))
        commonCornerDialog.setMessage(R.string.fireware_need_force_update_tips)
        commonCornerDialog.setRightText(R.string.go_set)
        commonCornerDialog.setRightClickListener {
            toDeviceVersionInfo(context, deviceBean)
        }
        commonCornerDialog.show()
    }


    fun toDeviceVersionInfo(context: Context, device: DeviceBean) {
        val intent = Intent(context, DeviceVersionInfoActivity::class.java)
        // The target screen must read the device under this same extra key.
        intent.putExtra("DEVICE_BEAN", device)
        context.startActivity(intent)
    }

    fun toDeviceBaseInfo(context: Context, device: DeviceBean) {
        val intent = Intent(context, DeviceBaseInfoActivity::class.java)
        intent.putExtra("DEVICE_BEAN", device)
        context.startActivity(intent)
    }


    /**
     * This dialog only gives information: its single button just dismisses it and starts no
     * update.
     */
    fun showNeedAdminOtaDialog() {
        val notificationDialog = NotificationDialog(context)
        notificationDialog.setMessage(MyApp.getInstance().getString(R.string.forck_update_share, deviceBean.firmwareVersionString))
        notificationDialog.setBtnText(R.string.got_it)
        notificationDialog.setOnButtonClickedListener { notificationDialog.dismiss() }
        notificationDialog.show()
    }

    /**
     * Reading this property shows a toast whenever it returns true. SD formatting is checked
     * first, so a device that is both formatting and updating shows only the formatting toast.
     */
    val isUpdating: Boolean get() {
        if (isSDCardFormatting) {
            ToastUtils.showShort(R.string.sd_card_formating)
            return true
        }

        if (isFireUpdating) {
            ToastUtils.showShort(R.string.fireware_is_updating)
            return true
        }
        return false
    }

    val isSDCardFormatting: Boolean get() {
        return GlobalViewHelper.getInstance().isSDUpdating(deviceBean.serialNumber)
    }

    val isFireUpdating: Boolean get() {
        return GlobalViewHelper.getInstance().isFireUpdating(deviceBean.serialNumber)
    }

    val isEnabled: Boolean get() {
        return deviceBean.isDeviceOnLine && !deviceBean.isDeviceSleep
    }

    companion object {


        /**
         * With the default null bean, the answer comes from SharePreManager alone; the result is
         * logged before it is returned.
         */
        fun isVip(bean: DeviceBean?= null): Boolean {
            val isVipUserOrDevice = SharePreManager.getInstance(MyApp.getInstance())
                .isVipUserOrDevice(bean)
            LogUtils.df(TAG, "vipUserOrDevice %s", isVipUserOrDevice)
            return isVipUserOrDevice
        }


        /**
         * Fills the power and charging-mode items. For example, an offline device with
         * getIsCharging() equal to 0 and a battery level of 80 shows "80%" followed by the
         * before-offline text.
         */
        fun setDevicePower(
            context: Context,
            device: DeviceBean,
            ll_device_power: CommonSettingItemView,
            device_charging_mode: CommonSettingItemView
        ) {
            var status = ""
            if (device.online == 0) {
                status = context.getString(R.string.before_offline)
            }

            // A non-zero getIsCharging() means the device reports charger state, and isCharging()
            // then chooses between "charging" and "charging completed".
            if (device.getIsCharging() != 0) {
                if (device.isCharging()) {
                    ll_device_power.descText = context.getString(R.string.charging) + status
                } else {
                    ll_device_power.descText = context.getString(R.string.charging_completed) + status
                }
            } else {
                val power =
                    AppUtils.calculateBatteryLevel(device)
                ll_device_power.descText = String.format(Locale.getDefault(),"%d%%%s", power, status)
            }
            if (!device.isSupportBattery) {
                ll_device_power.visibility = View.GONE
            }

            // This replaces the offline suffix, so the charging-mode text shows the shutdown
            // status instead whenever either shutdown flag is set.
            if (device.isShutDownPressKey || device.isShutDownLowPower) {
                status = context.getString(R.string.setting_e_status)
            }

            // Only modes 1 and 2 have labels; any other value hides the charging-mode item.
            when (device.chargingMode) {
                1 -> {
                    device_charging_mode.descText = context.getString(R.string.setting_db_chargetype1) + status
                }
                2 -> {
                    device_charging_mode.descText = context.getString(R.string.setting_db_chargetype2) + status
                }
                else -> {
                    device_charging_mode.visibility = View.GONE
                }
            }
        }

        /**
         * Maps 1 to 4 to high, medium, low and auto. Any other value, 0 included, falls back to
         * medium.
         */
        fun getMotionSensitivity(context: Context, value: Int): String {
            return when (value) {
                1 -> {
                    context.getString(R.string.high)
                }
                2 -> {
                    context.getString(R.string.medium)
                }
                3 -> {
                    context.getString(R.string.low)
                }
                4 -> {
                    context.getString(R.string.auto)
                }
                else -> {
                    context.getString(R.string.medium)
                }
            }
        }

        /**
         * A null device or one with no cached config counts as open. A cached config whose
         * needMotion is null or not 1 counts as closed.
         */
        fun isMotionDetectOpen(device: DeviceBean?): Boolean {
            if (device == null){
                return true
            }
            val userConfig =
                DeviceConfigHelp.getCacheConfigOrNull(device.serialNumber) ?: return true
            val isOpen = userConfig.needMotion != null && userConfig.needMotion.toInt() == 1
            LogUtils.df(TAG, "isMotionDetectOpen %s", isOpen)
            return userConfig.needMotion != null && userConfig.needMotion.toInt() == 1
        }

        /**
         * Unlike motion detection, a missing device or cached config counts as off here, and only
         * an explicit true counts as on.
         */
        fun isDeviceCallOpen(device: DeviceBean?): Boolean {
            device ?:return false
            val userConfig =
                DeviceConfigHelp.getCacheConfigOrNull(device.serialNumber) ?: return false
            LogUtils.df(TAG, "isDeviceCallToggleOn" + userConfig.deviceCallToggleOn)
            return userConfig.deviceCallToggleOn == true
        }


        /**
         * The checks run in this order: offline, firmware updating, asleep, SD formatting. The
         * first failure returns false. Sleep fails silently with no toast, since callers usually
         * show the wake-up dialog for that case.
         */
        fun checkDeviceStatus(device: DeviceBean): Boolean {
            if (device.isDeviceOffline) {
                ToastUtils.showShort(GlobalSwap.resConfig(R.string.no_network_cannot_set).configWith(DeviceUtil.getDeviceCategray(device)))
                return false
            }

            if (GlobalViewHelper.getInstance().isFireUpdating(device.serialNumber)) {
                ToastUtils.showShort(R.string.fireware_is_updating)
                return false
            }

            if (device.isDeviceSleep) {
                return false
            }

            if (GlobalViewHelper.getInstance().isSDUpdating(device.serialNumber)) {
                ToastUtils.showShort(R.string.sd_card_formating)
                return false
            }
            return true
        }


        // Status codes that callers may pass to checkDeviceStatus to skip the matching check
        val UPDATEING_STATUS = 1
        val OFFLINE_STATUS = 2
        val SLEEP_STATUS = 3
        val SDCARD_FORMAT_STATUS = 4

        /**
         * Each code in the list skips its matching check, and the remaining checks keep the order
         * offline, updating, sleep, SD card. Unlike the overload above, the updating check reads
         * device.isFirmwareUpdateing rather than GlobalViewHelper. An empty list runs all four
         * checks. For example, a list of [SLEEP_STATUS] returns true for an online device that is
         * asleep.
         */
        fun checkDeviceStatus(device: DeviceBean, list: ArrayList<Int>): Boolean {
            if (!list.contains(OFFLINE_STATUS)) {
                if (device.isDeviceOffline) {
                    ToastUtils.showShort(GlobalSwap.resConfig(R.string.no_network_cannot_set).configWith(DeviceUtil.getDeviceCategray(device)))
                    return false
                }
            }

            if (!list.contains(UPDATEING_STATUS)) {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                    return false
                }
            }

            if (!list.contains(SLEEP_STATUS)) {
                if (device.isDeviceSleep) {
                    return false
                }
            }

            if (!list.contains(SDCARD_FORMAT_STATUS)) {
                if (GlobalViewHelper.getInstance().isSDUpdating(device.serialNumber)) {
                    ToastUtils.showShort(R.string.sd_card_formating)
                    return false
                }
            }
            return true
        }
        /**
         * Tag used by the LogUtils calls in this companion.
         */
        val TAG = "DeviceSettingHelper"
    }
}
