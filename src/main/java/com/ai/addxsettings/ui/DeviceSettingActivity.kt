/*
 * Shows one device's settings screen through a ThemeSettingsViewBase holder and sends each item
 * tap to the matching screen by its integer type. During creation the activity decides whether the
 * device is reached in AP mode and adjusts its online and awake flags. Base info (name, battery,
 * signal, SD card, sharing) is built from the current DeviceBean. A pull-to-refresh asks the view
 * model to reload, and its detailSettingData observer replaces the device, redraws the base info
 * and fills the config summaries. The AI detection flags from mDetectionData and the two RxBus
 * subscriptions are kept until the activity is destroyed, when the subscriptions are unregistered.
 */
package com.ai.addxsettings.ui

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.response.ZoneGetResponse
import com.ai.addxbase.AddxFunJump
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.theme.ThemeSettingsViewBase
import com.ai.addxbase.util.ToastUtils
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.fragment.AutoOnSettingFragment
import com.ai.addxsettings.ui.fragment.DeviceCallFragment
import com.ai.addxsettings.ui.fragment.DoorbellDismantleFragment
import com.ai.addxsettings.ui.fragment.RingtoneSettingFragment
import com.ai.addxsettings.ui.fragment.SleepSettingMainFragment
import com.ai.addxsettings.ui.share.DeviceSharedAdminActivity
import com.ai.addxsettings.ui.share.DeviceSharedGuestActivity
import com.blankj.rxbus.RxBus
import java.io.Serializable
import java.util.Locale

class DeviceSettingActivity : BaseDeviceConfigActivity(),
    ThemeSettingsViewBase.OnItemClickListener {
    /**
     * Detection flags filled by the mDetectionData observer and sent as extras when the AI
     * settings item (2013) is opened. Each flag stays false until that data arrives.
     */
    private var aiType: AiType = AiType()

    /**
     * Created on first use. That is in getLayoutId, so the layout set as content and the holder
     * later bound to it in initView come from the same instance.
     */
    private val viewHolder: ThemeSettingsViewBase by lazy {
        ThemeSettingsViewBase.create()
    }

    override fun getToolBarTitle(): String {
        val title = GlobalSwap.resConfig(R.string.device_settings)
            .configWith(DeviceUtil.getDeviceCategray(device))
        return title
    }

    override fun getLayoutId(): Int = viewHolder.getLayoutId()

    override fun doBeforeSetContentView(savedInstanceState: Bundle?) {
        super.doBeforeSetContentView(savedInstanceState)

        // Only the extra's presence matters, and startAutoJump sets it. The jump starts before the
        // content view exists, and this activity still goes on being created underneath.
        if (intent.getStringExtra(TYPE_JUMP_TO_SPORT_TRACK) != null) {
            jumpToActivity(MotionDetectionActivity::class.java, device)
        }

        // The AP state is stored in this activity and in the shared APDeviceManager. The 2012
        // unbind branch later reads the manager's copy.
        setApConn(APDeviceManager.INSTANCE.isApDevice(device))
        APDeviceManager.INSTANCE.setApConn(isApConn())
        // In AP mode the stored online value is overwritten from the local socket login state.
        // Awake is forced to 1 whatever the device reported.
        if (isApConn()) {
            //in AP mode the device is online only while the local socket is logged in
            if (LocalWebSocketClient.INSTANCE.isLogined(device.userSn)) {
                device.setOnline(1)
            } else {
                device.setOnline(0)
            }
            device.setAwake(1)
        }
    }

    override fun initView() {
        val container = findViewById<View>(android.R.id.content)
        // The holder must be bound to the content root before visibility and base info are pushed
        // into it. super.initView runs only after visibility is set.
        viewHolder.onCreate(this, container)
        updateItemVisiblity()
        super.initView()
        setDeviceBaseInfo()
    }

    override fun updateUi() {
        setDeviceBaseInfo();
        updateItemVisiblity()
    }

    private fun updateItemVisiblity() {
        // The helper's set is changed in place here. 2016 is added only when a more-settings
        // listener exists, and that is the same listener the 2016 click branch calls.
        val visiblitySet = DeviceHelper.buildSettingItemVisibleOrNot(device)
        if (ADDXSettings.getBuilder().moreSettingsClickListener != null) {
            visiblitySet.add(2016)
        }
        viewHolder.setItemVisibleOrNot(visiblitySet)
    }

    fun setDeviceBaseInfo() {
        val signalStrength = device.signalStrength
        // With 4 levels the result is in 0..3. A level of 0 or 1 on an online device turns on the
        // weak-network hint below.
        val signalLevel = WifiManager.calculateSignalLevel(signalStrength, 4)
        val baseInfo = ThemeSettingsViewBase.BaseInfo().apply {
            this.deviceWeakNetText =
                GlobalSwap.resConfig(R.string.weak_wifi_notation).configByDevice(device)
            this.deviceDeleteText =
                GlobalSwap.resConfig(R.string.remove_device).configByDevice(device)
            // The qualified super is needed because inside apply a bare isApConn resolves to
            // BaseInfo's own property. That property, set here, is what getStateString receives a
            // few lines down.
            this.isApConn = super@DeviceSettingActivity.isApConn()
            this.deviceName = device.deviceName
            this.moreSettingResId = ADDXSettings.getBuilder().moreSettingsName
            this.moreSettingIcon = ADDXSettings.getBuilder().moreSettingsIcon
            this.isAdmin = device.isAdmin
            this.charging = device.getIsCharging()
            this.batteryLevel = device.batteryLevel
            this.supportRocker = device.isSupportRocker
            this.supportBattery = device.isSupportBattery
            this.calculateSignalLevel = signalLevel
            this.stateString = DeviceHelper.getStateString(
                this@DeviceSettingActivity,
                device,
                isApConn
            )
            this.locationName = device.locationName
            this.deviceIcon = device.icon
            val pushIgnored = device.pushIgnored
            // An empty string, not a null, when push is not ignored.
            this.devicePushString = if (pushIgnored) {
                getString(R.string.not_open)
            } else ""

            this.showMainThemeWeakNet = signalLevel <= 1 && device.isDeviceOnLine

            //device share user info.
            if (!device.isAdmin) {
                // The "shared by" line is set only for non-admin users. For admins the field keeps
                // its default.
                val str = context.getString(R.string.shared_by) + " " + device.adminName
                this.deviceShareUserString = SpannableString(str)
            }

            //baseInfoAlpha
            val baseInfoAlpha = if (device.isDeviceOnLine) {
                1.0f
            } else {
                0.4f
            }

            this.baseInfoAlpha = baseInfoAlpha

            //sdcard.
            val sdcardText = if (device.sdCard != null && device.sdCard.needFormat()) {
                getString(R.string.sd_format_error)
            } else if (device.isSdCardNormal) {
                String.format(
                    Locale.ENGLISH,
                    "%.1fG/%.1fG",
                    (device.sdCard.used / 1024.0f),
                    (device.sdCard.total / 1024.0f)
                )
            } else {
                ""
            }
            this.sdcardManageDesc = sdcardText
        }

        viewHolder.setDeviceBaseInfo(baseInfo)

        // The firmware red point shows only when an OTA is needed and the user is admin. INVISIBLE
        // keeps the point's layout space.
        val visibility =
            if (!device.needOta() || !device.isAdmin) View.INVISIBLE else View.VISIBLE
        viewHolder.setFirewearRedPointVisiblity(visibility)
    }

    override fun addListeners() {
        super.addListeners()
        // Each refresh reloads using whatever device is current, which may already have been
        // replaced by an earlier refresh result.
        viewHolder.setRefreshListener(object : ThemeSettingsViewBase.OnRefreshListener {
            override fun onRefresh() {
                refreshDeviceInfo(device)
            }
        })

        viewHolder.setOnItemClickListener(this)


        // The subscription is keyed on this activity, and onDestroy removes it with
        // unregister(this).
        RxBus.getDefault().subscribe(
            this,
            "DISMISS_RED_POINT_FIREWARE",
            object : RxBus.Callback<DeviceBean>() {
                override fun onEvent(t: DeviceBean) {
                    viewHolder.setFirewearRedPointVisiblity(View.INVISIBLE)
                }
            })

        //rename device result refresh
        RxBus.getDefault().subscribe(
            this,
            "RENAME_DEVICE",
            object : RxBus.Callback<DeviceBean>() {
                // Only the name is copied from the event bean, and then the base info is redrawn.
                // A null bean is ignored.
                override fun onEvent(bean: DeviceBean?) {
                    bean?.let {
                        device.deviceName = it.deviceName
                        setDeviceBaseInfo()
                    }
                }
            })


        // Positions in the result list are 0 device, 1 user config, 2 zone data, 3 notification
        // icons and 4 AI icons. AP mode uses only the first two. Safe casts turn a value of the
        // wrong type into null, and the spinner is stopped in every branch.
        deviceConfigViewModel.detailSettingData.observe(this) {
            if (isApConn()) {
                if (it == null) {
                    viewHolder.setRefreshing(false)
                } else {
                    onDeviceInfoRefreshSuccess(
                        it[0] as? DeviceBean,
                        it[1] as? UserConfigBean,
                        null,
                        null,
                        null
                    )
                }
            } else {
                onDeviceInfoRefreshSuccess(
                    it[0] as? DeviceBean,
                    it[1] as? UserConfigBean,
                    it[2] as? ZoneGetResponse.DataBean,
                    it[3] as? ArrayList<Int>,
                    it[4] as? ArrayList<Int>
                )
            }
            viewHolder.setRefreshing(false)
        }

        // Each pair is a type key and a Boolean value. Keys other than the four listed are
        // ignored.
        deviceConfigViewModel.mDetectionData.observe(this) {
            for (data in it) {
                when (data.first) {
                    "person" -> aiType.person = (data.second as Boolean)
                    "package" -> aiType.package_ = (data.second as Boolean)
                    "pet" -> aiType.pet = (data.second as Boolean)
                    "vehicle" -> aiType.vehicle = (data.second as Boolean)
                }
            }
        }
    }

    /**
     * A null deviceBean keeps the current device. Otherwise the device is replaced and updateUi
     * redraws base info and visibility before the summaries below read the (new) device.
     */
    private fun onDeviceInfoRefreshSuccess(
        deviceBean: DeviceBean?,
        userConfig: UserConfigBean? = null,
        abZone: ZoneGetResponse.DataBean? = null,
        notificationIcons: ArrayList<Int>? = null,
        aiIcons: ArrayList<Int>? = null,
    ) {
        deviceBean?.let {
            device = it
            updateUi()
        }

        val settingConfigInfo = ThemeSettingsViewBase.SettingConfigInfo().apply {
            // Without a user config the motion and call summaries keep the SettingConfigInfo
            // defaults.
            if (userConfig != null) {
                motionString =
                    if (!DeviceConfigHelp.isMotionDetectionOpen(userConfig)) {
                        getString(R.string.not_open)
                    } else {
                        getString(
                            R.string.level_sensitivity,
                            DeviceSettingHelper.getMotionSensitivity(
                                this@DeviceSettingActivity,
                                userConfig.motionSensitivity
                            )
                        )
                    }
                deviceCallString = if (DeviceConfigHelp.isSupportDeviceCall(userConfig)) {
                    getString(R.string.alarm_on)
                } else {
                    getString(R.string.not_open)
                }
            }

            sleepString = if (device.isDeviceSleep) getString(R.string.sleeping) else ""

            // A null zone or list shows "not used", but an empty list shows a count of 0. AP-mode
            // refreshes pass no zone, so they always show "not used".
            activityZoneString = if (abZone?.list != null) {
                val size = abZone?.list?.size ?: 0
                getString(R.string.number_az, size)
            } else {
                getString(R.string.not_use)
            }

            // Null icon lists become empty lists, so the holder never receives null.
            this.notificationIcons = notificationIcons ?: listOf()
            this.aiPushIcons = aiIcons ?: listOf()

            doorbellString =
                if (device.alarmWhenRemoveToggleOn) getString(R.string.alarm_on) else getString(
                    R.string.not_open
                )

            ringString =
                if (device.isSupportMechanicalDingDong) getString(R.string.alarm_on) else getString(
                    R.string.not_open
                )
        }

        viewHolder.setSettingConfigData(settingConfigInfo)
    }

    /**
     * A missing bean or serial number only stops the spinner. Otherwise AP mode loads by userSn
     * and the cloud path by serial and userId, and the result comes back through the
     * detailSettingData observer.
     */
    fun refreshDeviceInfo(deviceBean: DeviceBean?) {
        if (deviceBean == null || deviceBean.serialNumber.isNullOrEmpty()) {
            viewHolder.setRefreshing(false)
            return
        }

        if (isApConn()) {
            deviceConfigViewModel.loadDeviceSettingInfoByApConn(deviceBean.userSn)
        } else {
            deviceConfigViewModel.loadDeviceSettingInfo(
                deviceBean.serialNumber,
                deviceBean.userId
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh indicator is shown again on every resume.
        viewHolder.setRefreshing(true)//ui refresh
    }

    fun refreshing() {
        viewHolder.setRefreshing(true)
    }

    /**
     * An outside listener from the ADDXSettings builder gets each tap first, and returning true
     * consumes it. Many branches below refuse to open while firmware is updating and show a toast
     * instead.
     */
    override fun onClickListener(view: View, type: Int) {
        val settingItemClickListener = ADDXSettings.getBuilder().settingItemClickListener
        if (settingItemClickListener?.onViewClick(view, type, device) == true) {
            return
        }
        when (type) {
            2051 -> {
                jumpToActivity(DeviceBaseInfoActivity::class.java, device)
            }
            2001 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    jumpToActivity(MotionDetectionActivity::class.java, device)
                }
            }
            2002 -> {
                jumpToActivity(NotificationSettingActivity::class.java, device)
            }
            2003 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    // A zone listener returning false falls back to the built-in ZoneActivity.
                    // With no listener, ZoneActivity opens directly.
                    if (ADDXSettings.getBuilder().activityZoneClickListener != null) {
                        if (!ADDXSettings.getBuilder()
                                .activityZoneClickListener!!.onViewClick(view, device)
                        ) jumpToActivity(
                            ZoneActivity::class.java,
                            device
                        )
                    } else {
                        jumpToActivity(ZoneActivity::class.java, device)
                    }
                }
            }
            2004 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    // The same fallback pattern as zones: an SD card listener returning false
                    // leads to toPlaybackIfCan.
                    if (ADDXSettings.getBuilder().activitySdcardClickListener != null) {
                        if (!ADDXSettings.getBuilder()
                                .activitySdcardClickListener!!.onViewClick(view, device)
                        ) DeviceHelper.toPlaybackIfCan(
                            this, device,
                            deviceSettingHelper
                        )
                    } else {
                        DeviceHelper.toPlaybackIfCan(this, device, deviceSettingHelper)
                    }
                }
            }
            2005 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    jumpToPage(SleepSettingMainFragment())
                }
            }
            2006 -> {
                jumpToActivity(DeviceVersionInfoActivity::class.java, device)
            }
            2007 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    jumpToActivity(SdcardManageActivity::class.java, device)
                }
            }
            2008 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    jumpToActivity(LightManageActivity::class.java, device)
                }
            }
            2009 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    jumpToActivity(DeviceVoiceSettingActivity::class.java, device)
                }
            }
            2010 -> {
                jumpToActivity(DeviceSeniorSettingActivity::class.java, device)
            }
            2011 -> {
                // Admins and guests get different sharing screens.
                if (device.isAdmin) {
                    jumpToActivity(DeviceSharedAdminActivity::class.java, device)
                } else {
                    jumpToActivity(DeviceSharedGuestActivity::class.java, device)
                }
            }
            2012 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    // The manager's apConn is passed here, which was set from this device in
                    // doBeforeSetContentView.
                    DeviceHelper.showUnbindDialogAndExcDeleteIfNeed(
                        device,
                        deviceConfigViewModel,
                        this,
                        APDeviceManager.INSTANCE.apConn
                    )
                }
            }

            2013 -> {
                // The AI flags are those last received from mDetectionData. If none arrived yet,
                // all four are sent as false.
                val intent = Intent(context, AISettingActivity::class.java).apply {
                    putExtra("DEVICE_BEAN", device)
                    putExtra("EXTRA_PACKGET_", aiType.package_)
                    putExtra("EXTRA_PET", aiType.pet)
                    putExtra("EXTRA_VEHICLE", aiType.vehicle)
                    putExtra("EXTRA_PERSON", aiType.person)
                    putExtra("FROM", false)
                }
                context.startActivity(intent)
            }

            2015 -> {
                AddxFunJump.jumpToSharePage(this, device)
            }

            2016 -> {
                // The safe call covers a listener cleared after the item was made visible.
                ADDXSettings.getBuilder().moreSettingsClickListener
                    ?.onSettingsMoreClick(view, device)
            }

            2017 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    val fragment = DoorbellDismantleFragment()
                    val bundle = Bundle()
                    // The dismantle fragment starts with the device's current alarm-on-remove
                    // toggle state.
                    bundle.putBoolean("doorbellswitch", device.alarmWhenRemoveToggleOn)
                    fragment.arguments = bundle
                    jumpToPage(fragment)
                }
            }

            2018 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    val fragment = DeviceCallFragment()
                    jumpToPage(fragment)
                }
            }

            2019 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    val fragment = RingtoneSettingFragment()
                    jumpToPage(fragment)
                }
            }

            2020 -> {
                if (device.isFirmwareUpdateing) {
                    ToastUtils.showShort(R.string.fireware_is_updating)
                } else {
                    val fragment = AutoOnSettingFragment()
                    jumpToPage(fragment)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is torn down and every RxBus subscription keyed on this activity is dropped.
        viewHolder.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Tells the base class not to load config at creation. This screen gets its data through
     * refreshDeviceInfo instead.
     */
    override fun shouldLoadDeviceConfigOnCreate(): Boolean = false

    companion object {
        private const val TYPE_JUMP_TO_SPORT_TRACK = "TYPE_JUMP_TO_SPORT_TRACK"

        /**
         * The extra's value is the key itself, because doBeforeSetContentView checks only that it
         * is non-null.
         */
        fun startAutoJump(context: Context, bean: DeviceBean) {
            val intent = Intent()
            intent.setClass(context, DeviceSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            intent.putExtra(TYPE_JUMP_TO_SPORT_TRACK, TYPE_JUMP_TO_SPORT_TRACK)
            context.startActivity(intent)
        }

        fun startSetting(context: Context, deviceBean: DeviceBean) {
            val intent = Intent()
            intent.setClass(context, DeviceSettingActivity::class.java)
            // The explicit Serializable cast picks the Serializable overload of putExtra.
            intent.putExtra("DEVICE_BEAN", deviceBean as java.io.Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Mutable holder for the four detection flags, all false by default.
     */
    class AiType {
        var package_ = false
        var pet = false
        var vehicle = false
        var person = false
    }
}
