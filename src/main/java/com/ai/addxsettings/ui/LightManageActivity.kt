/*
 * Shows and edits a camera device's light settings: night vision on or off, its sensitivity,
 * infrared or white-light night mode, white flash, and the recording indicator lamp. Each editable
 * item carries a string key in its tag. A user action builds a fresh UserConfigBean holding only
 * the serial number and the changed field, then sends it through
 * deviceConfigViewModel.setDeviceConfig under that key. The observer on setConfigLiveData uses the
 * key to find the item again and toggle its loading state; on success it reloads the cached
 * config, and on success or error it redraws through updateUi. updateUi is where the stored config
 * becomes switch states, texts and visibility.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.UserConfigBean
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import java.util.HashMap

class LightManageActivity : BaseDeviceConfigActivity(), CompoundButton.OnCheckedChangeListener {
    override fun getToolBarTitle(): String {
        return getString(R.string.light_setting)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_light_manage
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The tags set here are the keys sent with each request and matched again by findViewWithTag
     * in showLoadingWithKey, so each tag must be unique within the container.
     */
    override fun initView() {
        findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).tag =
            "KEY_NIGHT_SENSITIVITY"
        findViewById<CommonSettingItemView>(R.id.switch_night_version).tag =
            "KEY_NEED_NIGHT_VISION"
        findViewById<CommonSettingItemView>(R.id.config_night_mode).tag =
            "KEY_NIGHT_MODE"
        findViewById<CommonSettingItemView>(R.id.item_flash_state).tag =
            "KEY_FLASH_ENABLE"

        // Devices without light support lose the whole flash section here; the night mode row is
        // also kept hidden for them by onNightVersionSwitcherChanged.
        if (!device.isSupportLight) {
            findViewById<LinearLayout>(R.id.ll_flash_container).visibility = View.GONE
            findViewById<CommonSettingItemView>(R.id.item_flash_state).visibility = View.GONE
            findViewById<TextView>(R.id.tv_white_flash).visibility = View.GONE
        }
        setFlashTvIfSupport()
        findViewById<TextView>(R.id.record_Indicate_light_tip).text =
            GlobalSwap.resConfig(R.string.indicator_des).configWith(
                DeviceUtil.getDeviceCategray(device)
            )
        findViewById<CommonSettingItemView>(R.id.record_Indicate_light).tag =
            "KEY_RECORD_LIGHT_SET"
        super.initView()
        findViewById<TextView>(R.id.tv_night_version_tips).text =
            GlobalSwap.resConfig(R.string.night_version_tips).configWith(
                DeviceUtil.getDeviceCategray(device)
            )
    }


    protected override fun onResume() {
        super.onResume()
    }

    /**
     * Sends only the serial number and recLamp, 1 or 0. The switch is read after the user toggled
     * it, so the new state is what gets sent.
     */
    private fun toRequestRecordLightSetting() {
        val config = UserConfigBean()
        config.serialNumber = device.serialNumber
        config.recLamp =
            if (findViewById<CommonSettingItemView>(R.id.record_Indicate_light).isSwitchCheck()) 1 else 0
        deviceConfigViewModel.setDeviceConfig(
            findViewById<CommonSettingItemView>(
                R.id.record_Indicate_light
            ).tag as String, config
        )
    }

    private fun setFlashTvIfSupport() {
        if (!device.isSupportLight) return
        (findViewById<View>(R.id.tv_white_flash) as TextView).text =
            GlobalSwap.resConfig(R.string.camera_white_tips).configDevice()
    }


    /**
     * The key comes back from the view model paired with the request state, and tag lookup maps it
     * to the item that sent it. Loading state 1 marks a request in flight and 0 clears it.
     */
    private fun showLoadingWithKey(key: String, show: Boolean) {
        val itemView =
            findViewById<View>(R.id.container).findViewWithTag<CommonSettingItemView>(
                key
            )
        itemView.setLoadingState(if (show) 1 else 0)
    }

    override fun addListeners() {
        super.addListeners()

        // Request code 100 is what onActivityResult checks to reload the config when this screen
        // returns.
        findViewById<CommonSettingItemView>(R.id.cc_to_star_motion).setOnClickListener({
            val intent = Intent(this, MotionDetectionActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            startActivityForResult(intent, 100)
        })
        findViewById<CommonSettingItemView>(R.id.record_Indicate_light).setOnCheckedChangeListener(
            this
        )
        findViewById<CommonSettingItemView>(R.id.item_flash_state).setOnCheckedChangeListener(this)
        findViewById<CommonSettingItemView>(R.id.switch_night_version).setOnCheckedChangeListener(
            this
        )

        // Each dialog entry shows a mode label with its description from the map. Picking the
        // label already shown returns early, so no request is sent. setNightMode then derives the
        // mode from the row's new text.
        findViewById<CommonSettingItemView>(R.id.config_night_mode).setOnClickListener({ view: View? ->
            val nightModeMap = HashMap<String, String>()
            nightModeMap.put(getString(R.string.night_mode_red), getString(R.string.infrared_des))
            nightModeMap.put(
                getString(R.string.night_mode_white),
                getString(R.string.whitelight_des)
            )
            CommonBottomDialog.Builder(this@LightManageActivity)
                .displayedValues(
                    arrayOf<String>(
                        getString(R.string.night_mode_red),
                        getString(R.string.night_mode_white)
                    )
                )
                .subDisplayedValues(nightModeMap)
                .itemClick(object : CommonBottomDialog.OnItemClickListener {
                    override fun onItemClick(position: Int, value: String) {
                        if (value == findViewById<CommonSettingItemView>(R.id.config_night_mode).descText) return
                        findViewById<CommonSettingItemView>(R.id.config_night_mode).descText = value
                        setNightMode()
                    }
                }).show(view)
        })

        // The three labels chosen here are mapped back to threshold levels 3, 2 and 1 by
        // setNightSensitivity, which compares the row's text against the same strings.
        findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).setOnClickListener({ view: View? ->
            CommonBottomDialog.Builder(this@LightManageActivity)
                .displayedValues(
                    arrayOf<String>(
                        getString(R.string.high),
                        getString(R.string.medium),
                        getString(R.string.low)
                    )
                )
                .itemClick(object : CommonBottomDialog.OnItemClickListener {
                    override fun onItemClick(position: Int, value: String) {
                        if (value == findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).descText) return

                        findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).descText =
                            value

                        setNightSensitivity()
                        statisticValue("device_night_params", value)
                    }
                }).show(view)
        })

        // Each emission is a pair of item key and request state; states other than the three
        // handled ones are ignored.
        deviceConfigViewModel.setConfigLiveData.observe(
            this,
            Observer { listResourceWithState ->
                val state: RxViewModel.State? = listResourceWithState.second
                val key = listResourceWithState.first
                LogUtils.d(TAG, "setConfigLiveData========key:$key===state:$state")
                when (state) {
                    RxViewModel.State.LOADING -> showLoadingWithKey(key, true)
                    // The config is not reloaded on error, so updateUi redraws the old values and
                    // a switch the user just flipped returns to its stored state.
                    RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                        ToastUtils.showShort(R.string.network_error)
                        showLoadingWithKey(key, false)
                        updateUi()
                    }

                    // The cached config is reloaded before redrawing so the UI reflects what was
                    // just saved.
                    RxViewModel.State.SUCCESS -> {
                        config = getCacheConfig()
                        showLoadingWithKey(key, false)
                        updateUi()
                    }

                    else -> {}
                }
            })
    }

    /**
     * True only when the device is online and not asleep.
     */
    val isEnabled: Boolean
        /**
         * 是否允许操作
         */
        get() = device.isDeviceOnLine() && !device.isDeviceSleep()

    override fun updateUi() {
        // With no config yet there is nothing to draw, and every control keeps its current state.
        if (this.config == null) return
        findViewById<CommonSettingItemView>(R.id.item_flash_state).setSwitchCheck(
            DeviceConfigHelp.isWhiteFlashOpen(
                this.config
            )
        )
        // Besides setting the switch, this shows or hides the sensitivity and night mode rows that
        // depend on it.
        onNightVersionSwitcherChanged(DeviceConfigHelp.isNightVersionOpen(this.config))
        findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).descText =
            sensitivityStr
        // Shows the white label when DeviceConfigHelp reports the mode as open, otherwise the red
        // one. This pairs with setNightMode, which sends 0 for the red label and 1 for anything
        // else.
        findViewById<CommonSettingItemView>(R.id.config_night_mode).descText = getString(
            if (DeviceConfigHelp.isNightVersionOpen(this.config?.nightVisionMode)) R.string.night_mode_white else R.string.night_mode_red
        )

        // The indicator lamp row and its tip only appear for devices that support it.
        if (device.isSupportRecLamp) {
            findViewById<CommonSettingItemView>(R.id.record_Indicate_light).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.record_Indicate_light_tip).visibility = View.VISIBLE
            findViewById<CommonSettingItemView>(R.id.record_Indicate_light).setDescText(
                if (this.config != null && DeviceConfigHelp.isRecordIndicateLightOpen(this.config)
                ) R.string.open_led
                else R.string.close_led
            )
        } else {
            findViewById<CommonSettingItemView>(R.id.record_Indicate_light).visibility = View.GONE
            findViewById<TextView>(R.id.record_Indicate_light_tip).visibility = View.GONE
        }
        LogUtils.d(
            TAG,
            "isRecordIndicateLightOpen====：" + DeviceConfigHelp.isRecordIndicateLightOpen(
                this.config
            )
        )
        findViewById<CommonSettingItemView>(R.id.record_Indicate_light).setSwitchCheck(
            DeviceConfigHelp.isRecordIndicateLightOpen(this.config)
        )

        // The flash can only be operated while motion detection is on. Otherwise its item is
        // disabled and forced unchecked, and the shortcut to the motion detection screen is shown
        // in its place.
        if (DeviceConfigHelp.isMotionDetectionOpen(this.config)) {
            findViewById<CommonSettingItemView>(R.id.item_flash_state).setItemEnable(true)
            findViewById<CommonSettingItemView>(R.id.cc_to_star_motion).visibility = View.GONE
            findViewById<View>(R.id.cc_to_start_sport_split).visibility = View.GONE
        } else {
            findViewById<CommonSettingItemView>(R.id.item_flash_state)
                .setItemEnable(false, { view: View? -> })
            findViewById<CommonSettingItemView>(R.id.item_flash_state).setSwitchCheck(false)
            findViewById<CommonSettingItemView>(R.id.cc_to_star_motion).visibility = View.VISIBLE
            findViewById<View>(R.id.cc_to_start_sport_split).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Motion detection may have changed on that screen, and it gates the flash item, so the
        // cached config is reloaded whatever the result code.
        if (requestCode == 100) {
            config = getCacheConfig()
            updateUi()
        }
    }

    /**
     * Rows under night vision appear only when it is open; the night mode row additionally needs
     * light support.
     */
    private fun onNightVersionSwitcherChanged(open: Boolean) {
        findViewById<CommonSettingItemView>(R.id.switch_night_version).setSwitchCheck(open)
        if (open) {
            findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).visibility =
                View.VISIBLE
            if (device.isSupportLight) {
                findViewById<CommonSettingItemView>(R.id.config_night_mode).visibility =
                    View.VISIBLE
            } else {
                findViewById<CommonSettingItemView>(R.id.config_night_mode).visibility = View.GONE
            }
        } else {
            findViewById<CommonSettingItemView>(R.id.config_night_mode).visibility = View.GONE
            findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).visibility =
                View.GONE
        }
    }

    /**
     * Falls back to the medium label when there is no config or no level.
     */
    private val sensitivityStr: String
        get() = getSensitivityByLevel(this.config?.getNightThresholdLevel())

    /**
     * Maps level 1 to low, 2 to medium and 3 to high. Null or any other value, such as 0 or 5,
     * gives medium.
     */
    private fun getSensitivityByLevel(level: Int?): String {
        if (level == null) return getString(R.string.medium)
        val sensitivity: String
        when (level) {
            1 -> sensitivity = getString(R.string.low)
            2 -> sensitivity = getString(R.string.medium)
            3 -> sensitivity = getString(R.string.high)
            else -> sensitivity = getString(R.string.medium)
        }
        return sensitivity
    }

    /**
     * Sends only the serial number and whiteLightScintillation, 1 when the flash switch is checked
     * and 0 otherwise.
     */
    private fun setFlashEnable() {
        val config = UserConfigBean()
        config.serialNumber = device.serialNumber
        config.whiteLightScintillation =
            if (findViewById<CommonSettingItemView>(R.id.item_flash_state).isSwitchCheck()) 1 else 0
        deviceConfigViewModel.setDeviceConfig(
            findViewById<CommonSettingItemView>(R.id.item_flash_state).tag as String, config
        )
    }

    /**
     * Only presses by the user pass the isPressed check, so the setSwitchCheck calls made by
     * updateUi do not send requests. The item is identified through the switch's grandparent,
     * which assumes the switch sits two levels inside the CommonSettingItemView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed()) return
        val viewParent = buttonView.parent
        val id = (viewParent.parent as View).id
        when (id) {
            // A disabled flash item is turned back off and no request is sent.
            R.id.item_flash_state -> if (!findViewById<CommonSettingItemView>(R.id.item_flash_state).itemEnable) {//移动侦测未开启不允许操作
                findViewById<CommonSettingItemView>(R.id.item_flash_state).setSwitchCheck(false)
            } else {
                setFlashEnable()
            }
            // Of the three items wired to this listener, only the night vision switch falls
            // through to the else branch.
            R.id.record_Indicate_light ->
                toRequestRecordLightSetting()
            else -> if (buttonView.isPressed()) {
                // The dependent rows are updated at once, before the request returns, and
                // statisticSwitch records the new state.
                onNightVersionSwitcherChanged(isChecked)
                setNightEnable()
                statisticSwitch("device_night", isChecked)
            }
        }
    }

    /**
     * Reads the level from the label shown. For example, the high label gives 3, low gives 1, and
     * medium or any other text gives 2. Only the threshold level is sent.
     */
    fun setNightSensitivity() {
        val config = UserConfigBean()
        config.serialNumber = device.serialNumber
        val s = findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).descText
        if (s == getString(R.string.high)) {
            config.setNightThresholdLevel(3)
        } else if (s == getString(R.string.low)) {
            config.setNightThresholdLevel(1)
        } else {
            config.setNightThresholdLevel(2)
        }
        deviceConfigViewModel.setDeviceConfig(
            findViewById<CommonSettingItemView>(
                R.id.rl_night_version_duration
            ).tag as String, config
        )
    }

    /**
     * Sends the night vision flag together with the sensitivity level currently shown. Turning
     * night vision on with low displayed sends flag 1 and level 1.
     */
    private fun setNightEnable() {
        val config = UserConfigBean()
        config.serialNumber = device.serialNumber
        val b = findViewById<CommonSettingItemView>(R.id.switch_night_version).isSwitchCheck()
        config.setNeedNightVision(if (b) 1 else 0)
        val s = findViewById<CommonSettingItemView>(R.id.rl_night_version_duration).descText
        if (s == getString(R.string.high)) {
            config.setNightThresholdLevel(3)
        } else if (s == getString(R.string.low)) {
            config.setNightThresholdLevel(1)
        } else {
            config.setNightThresholdLevel(2)
        }
        deviceConfigViewModel.setDeviceConfig(
            findViewById<CommonSettingItemView>(
                R.id.switch_night_version
            ).tag as String, config
        )
    }

    /**
     * Sends nightVisionMode 0 when the row shows the red label and 1 for any other text, such as
     * the white label.
     */
    fun setNightMode() {
        val config = UserConfigBean()
        config.serialNumber = device.serialNumber
        config.setNightVisionMode(if (getString(R.string.night_mode_red) != findViewById<CommonSettingItemView>(R.id.config_night_mode).descText) 1 else 0)
        deviceConfigViewModel.setDeviceConfig(
            findViewById<CommonSettingItemView>(
                R.id.config_night_mode
            ).tag as String, config
        )
    }
}
