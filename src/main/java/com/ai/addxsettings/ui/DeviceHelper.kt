/*
 * Turns a DeviceBean into what the settings screens show and do. It builds status text from the
 * offline, sleep and awake flags and builds the set of setting item codes from the user's role,
 * the device state and its features. It also runs the remove-device confirmation, whose result
 * comes back through the view model's LiveData, and opens playback unless an update or forced OTA
 * blocks it. The option-list parsers turn server option values into label and selected pairs,
 * using the shared time and percent text maps.
 */
package com.ai.addxsettings.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.SettingOptionsResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.BaseActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.percentVisibleText
import com.ai.addxbase.timeVisibleText
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.playback.PlaybackActivity
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.addxvideo.addxvideoplay.addxplayer.AddxPlayerManager
import com.ai.addxvideo.track.AddxTrack
import com.ai.addxvideo.track.setting.SettingTrackManager
import com.blankj.rxbus.RxBus

class DeviceHelper {
    companion object {


        /**
         * Checks run in order: offline, then sleep mode, then the standby awake flag. For example,
         * an online device that is not in sleep mode, can stand by and has awake 0 gets the
         * "sleep" string. With awake 1 and isApConn true it gets set_info_status2.
         */
        @JvmStatic
        fun getStateString(c: Context, device: DeviceBean, isApConn: Boolean = false): String {
            return if (device.isDeviceOffline()) {
                if (isApConn) {
                    c.getString(R.string.set_info_status1)
                } else {
                    c.getString(R.string.offline)
                }
            } else {
                if (device.isDeviceSleep()) {
                    c.getString(R.string.sleep_mode)
                } else {
                    if (device.deviceModel.canStandby) {
                        if (device.awake == 1) {
                            getApDeviceStatus(isApConn, c)
                        } else {
                            c.getString(R.string.sleep)
                        }
                    } else {
                        getApDeviceStatus(isApConn, c)
                    }
                }
            }
        }

        /**
         * A reachable device is labelled by how it is connected: over the AP link it gets
         * set_info_status2, and otherwise it gets the plain online text.
         */
        private fun getApDeviceStatus(
            isApConn: Boolean,
            c: Context
        ) = if (isApConn) {
            c.getString(R.string.set_info_status2)
        } else {
            c.getString(R.string.online)
        }


        /**
         * 根据设备配置生成对应显示的设置项目
         * @param device 需要显示设置项的设备对象
         */
        @JvmStatic
        fun buildSettingItemVisibleOrNot(device: DeviceBean): HashSet<Int> {
            val hideItems = HashSet<Int>()
            hideItems.clear();
            if (device.isAdmin()) {
                if (!device.isDeviceOffline()) {
                    if (device.isSupportSleep()) {
                        hideItems.add(2005)
                        // A sleeping admin device returns early with only 2005, 2006, 2011 and
                        // maybe 2012, so none of the feature items below are added.
                        if (device.isDeviceSleep()) {
                            hideItems.add(2006)
                            if (SharePreManager.getInstance(A4xContext.getInstance().getmContext()).shouldHideDeleteDeviceFuntion()) {
                                LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.GONE")
                            } else {
                                LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.VISIBLE")
                                hideItems.add(2012)
                            }
                            hideItems.add(2011)
                            return hideItems
                        }
                    }
                    if (device.isSdCardNormal()) {
                        hideItems.add(2004)
                    }
                    // Items 2002, 2003 and 2013 are left out only when both hold: the user or
                    // device is not VIP and the app runs inside the SDK.
                    if (!SharePreManager.getInstance(MyApp.getInstance())
                            .isVipUserOrDevice(device) && AppFuntionHelper.isUseingInSDK()
                    ) {
                        // ignore
                    } else {
                        hideItems.add(2002)
                        hideItems.add(2003)
                        hideItems.add(2013)
                    }
                    hideItems.add(2001)
                    hideItems.add(2007)
                    hideItems.add(2008)
                    hideItems.add(2009)
                    hideItems.add(2010)
                    hideItems.add(2011)
                    // These flags are compared with true, so a null capability counts as
                    // unsupported.
                    if (device.isSupportDoorBellAlarm() == true) {
                        hideItems.add(2017)
                    }
                    if (device.isSupportDeviceCall() == true) {
                        hideItems.add(2018)
                    }
                    if (device.isDoorbell() == true) {
                        hideItems.add(2019)
                    }
                    if (device.isSupportChargeAutoPowerOn() == true) {
                        hideItems.add(2020)
                    }
                }
            } else {
                // A non-admin gets 2004 only if the device is online, awake and has a normal SD
                // card. A non-admin always gets 2015.
                if (!device.isDeviceOffline() && !device.isDeviceSleep()) {
                    if (device.isSdCardNormal()) {
                        hideItems.add(2004)
                    }
                }
                hideItems.add(2015)
            }
            // This step is reached by every path except the sleeping-admin early return. That path
            // adds 2006 and 2012 itself, and adding an item twice to a HashSet has no effect.
            hideItems.add(2006)
            if (SharePreManager.getInstance(A4xContext.getInstance().getmContext()).shouldHideDeleteDeviceFuntion()) {
                LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.GONE")
            } else {
                LogUtils.d("d", "JUMP_TO_DELETE_DEVICE-----visibility = View.VISIBLE")
                hideItems.add(2012)
            }
            return hideItems
        }


        @JvmStatic
        fun showUnbindDialogAndExcDeleteIfNeed(
            deviceBean: DeviceBean,
            model: DeviceConfigViewModel,
            lifeOwner: BaseActivity,
            isApConn: Boolean
        ): Dialog? {
            // Observers from earlier calls are removed first. Otherwise each time the dialog
            // opened, another success handler would be added and run.
            model.deleteDeviceLiveData.removeObservers(lifeOwner)
            val dialog = CommonCornerDialog(lifeOwner)
            dialog.setTitleText(GlobalSwap.resConfig(R.string.sure_to_remove_device).configDevice())
            // Automatic dismiss is turned off, so the click handler controls the order: it starts
            // the delete and then closes the dialog.
            dialog.dismissAfterRightClick = false
            dialog.setMessage(GlobalSwap.resConfig(R.string.remove_device_des).configDevice())
            dialog.setRightClickListener {
                model.deleteDevice(deviceBean, isApConn)
                dialog.dismiss()
            }
            dialog.show()
            // The activity is finished only on SUCCESS. After that the device list is told to
            // refresh through the RxBus tag and the player for this device is released. Other
            // states are ignored here.
            model.deleteDeviceLiveData.observe(lifeOwner) { state ->
                if (state.first == RxViewModel.State.SUCCESS) {
                    lifeOwner.finish()
                    RxBus.getDefault().post(Any(), "REFRESH_DEVICE_LIST")
                    AddxPlayerManager.getInstance().releasePlayer(deviceBean)
                }
            }
            return dialog
        }

        @JvmStatic
        fun toPlaybackIfCan(
            context: BaseActivity,
            device: DeviceBean,
            helper: DeviceSettingHelper
        ) {
            // The click is traced before the checks, so it is recorded even when the update check
            // returns early.
            AddxTrack.getInstance().getTrackInstance(SettingTrackManager::class.java)!!
                .trace("sdcardPlaybackEnterClick")
            if (helper.isUpdating) {
                return
            }
            // A device that needs a forced OTA gets the OTA dialog instead of playback. Otherwise
            // the device goes to PlaybackActivity under the DEVICE_BEAN extra.
            if (device.needForceOta()) {
                helper.showNeedOtaDialog()
            } else {
                val intent = Intent(context, PlaybackActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device)
                context.startActivity(intent)
            }
        }


        @JvmStatic
        fun parseSettingShootintIntervalData(list: List<SettingOptionsResponse.CooldownInSBean>): Array<Pair<String, Boolean>> {
            // Each option's value, cast to Int, becomes a label through parseTimeSecond. A null
            // enabled flag counts as not selected.
            return Array(list.size) { index ->
                val item = list[index]
                val name = parseTimeSecond(item.value as Int)
                val selected = item.enabled ?: false
                name to selected
            }
        }

        @JvmStatic
        fun parseSettingVideoTimeData(list: List<SettingOptionsResponse.CooldownInSBean>): Array<Pair<String, Boolean>> {
            return Array(list.size) { index ->
                val item = list[index]
                // The value -1 means the automatic option and shows the localized auto text
                // instead of a time.
                val name = if (item.value == -1) {
                    MyApp.getInstance().getString(R.string.auto)
                } else {
                    parseTimeSecond(item.value as Int)
                }
                val selected = item.enabled ?: false
                name to selected
            }
        }

        /**
         * Looks the value up in timeVisibleText and falls back to the raw seconds. For example, 45
         * with no entry in the map gives "45s", and null gives "-".
         */
        fun parseTimeSecond(second: Int?): String {
            return if (second == null) {
                "-"
            } else {
                (timeVisibleText[second] ?: "${second}s")
            }
        }

        /**
         * Works like parseTimeSecond but uses percentVisibleText and a "%" suffix. For example, 80
         * with no entry in the map gives "80%".
         */
        fun parsePercent(second: Int?): String {
            return if (second == null) {
                "-"
            } else {
                (percentVisibleText[second] ?: "${second}%")
            }
        }

        @JvmStatic
        fun getStateString(c: Context, device: DeviceBean): String {
            return getStateString(c, device, false)
        }
    }




}
