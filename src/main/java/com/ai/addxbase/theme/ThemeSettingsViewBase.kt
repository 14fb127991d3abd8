/*
 * Provides the contract for a device-settings screen. create() finds the single implementation by
 * reflection. Callers drive it through the abstract layout, lifecycle, refresh and visibility
 * methods and push data in through the BaseInfo and SettingConfigInfo holders. Clicks and refresh
 * requests come back through the two listener interfaces.
 */
package com.ai.addxbase.theme

import android.content.Context
import android.text.SpannableString
import android.view.View

import com.belvovia.common.utils.LogUtils

import java.util.HashSet

/**
 * Description: 基于不同主题设备设置页UI显示类
 */
abstract class ThemeSettingsViewBase {

    companion object {
        /**
         * Loads the implementation by its full class name and builds it through its no-argument
         * constructor. A missing class, a failed construction or a failed cast is logged and
         * rethrown as IllegalArgumentException, so callers never receive null.
         */
        fun create(): ThemeSettingsViewBase {
            return try {
                val clazz = Class.forName("com.ai.theme.ThemeDeviceSettingsHolder")
                val obj = clazz.newInstance()
                return obj as ThemeSettingsViewBase
            } catch (e: Exception) {
                LogUtils.e("ThemeDeviceSettingsHolder", e.toString())
                throw IllegalArgumentException("ThemeDeviceSettingsHolder init failed")
            }
        }
    }

    abstract fun getLayoutId(): Int

    abstract fun onCreate(context: Context, contentView: View)

    abstract fun onDestroy()

    abstract fun setRefreshing(refreshing: Boolean)

    abstract fun setItemVisibleOrNot(itemTypes: HashSet<Int>)

    abstract fun setFirewearRedPointVisiblity(visiblity: Int)

    abstract fun setOnItemClickListener(listener: OnItemClickListener)

    abstract fun setRefreshListener(listener: OnRefreshListener)

    /**
     * These hooks have defaults, so a subclass overrides them only when needed: the detail UI is
     * off and both data setters ignore their input.
     */
    open fun shouldShowDetailSettingsUI() = false

    open fun setDeviceBaseInfo(info: BaseInfo) {}

    open fun setSettingConfigData(info: SettingConfigInfo) {}

    /**
     * Every text field starts empty and both icon lists start empty, so no field is ever null.
     */
    class SettingConfigInfo {
        var motionString = ""
        var sleepString = ""
        var activityZoneString = ""
        var notificationIcons = emptyList<Int>()
        var aiPushIcons = emptyList<Int>()
        var doorbellString = ""
        var ringString = ""
        var deviceCallString = ""
    }

    /**
     * Text, icon and resource fields default to null, numeric fields to 0, baseInfoAlpha to fully
     * opaque 1.0 and isAdmin to true, so readers must handle the nullable fields.
     */
    class BaseInfo {
        var deviceName: String? = null
        var locationName: String? = null
        var deviceShareUserString: SpannableString? = null
        var deviceIcon: String? = null
        var stateString: String? = null
        var batteryLevel = 0
        var supportBattery = false
        var supportRocker = false
        var charging = 0
        var isApConn = false
        var devicePushString = ""
        var showMainThemeWeakNet = false
        var sdcardManageDesc = ""
        var calculateSignalLevel = 0
        var moreSettingResId: Int? = null
        var moreSettingIcon: Int? = null
        var baseInfoAlpha = 1.0f
        var isAdmin = true
        var deviceWeakNetText = ""
        var deviceDeleteText = ""
    }

    abstract interface OnItemClickListener {
        fun onClickListener(view: View, itemType: Int)
    }

    abstract interface OnRefreshListener {
        fun onRefresh()
    }
}
