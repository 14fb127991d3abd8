/*
 * Settings screen for a device's motion detection: the main switch, sensitivity, person-only
 * recording, recording duration and resolution, sport auto-tracking and the shooting interval
 * (cooldown). Each user change builds a UserConfigBean or a CooldownEntry that holds the serial
 * number and only the changed field. It passes that to deviceConfigViewModel under a string key,
 * which is also the tag of the matching CommonSettingItemView, so the LiveData observers can find
 * the row and toggle its spinner. On success the observers reload config from the cache and call
 * updateUi, which redraws the rows from config and fills zero or null values in it. When
 * mIsAPConnected is true, option lists and some writes use local config fields; otherwise they
 * come from a cached settings-options request and a cloud device query.
 */
package com.ai.addxsettings.ui

import android.util.Pair
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.request.CooldownEntry
import com.ai.addx.model.request.SNEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addx.model.response.SettingOptionsResponse
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.ScopeHelper
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxnet.ApiClient
import com.ai.addxnet.HttpSubscriber
import com.ai.addxnet.Request
import com.ai.addxsettings.ADDXSettings
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.CommonBottomDialog
import com.ai.addxvideo.addxvideoplay.LiveHelper
import com.ai.addxvideo.addxvideoplay.Ratio
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The activity implements both listener interfaces itself, so a single onCheckedChanged and a
 * single onClick handle every switch and row by view id.
 */
class MotionDetectionActivity : BaseDeviceConfigActivity(), CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    // 移动侦测
    private lateinit var mSwitchMotionDetectionItem: CommonSettingItemView //移动侦测开关
    private lateinit var mDetectionSensitivityItem: CommonSettingItemView // 侦测灵敏度
    private lateinit var mSwitchItemDetectionPerson: CommonSettingItemView // 有人脸才会录像开关
    private lateinit var mRecordGroup: View // 录像相关布局
    private lateinit var mRecordDurationItem: CommonSettingItemView // 录像时长
    private lateinit var mResolutionItem: CommonSettingItemView // 视频清晰度
    private lateinit var mSwitchShootingIntervalItem: CommonSettingItemView // 拍摄间隔开关
    private lateinit var mShootingIntervalItem: CommonSettingItemView // 拍摄间隔
    private lateinit var mInterval: View // 拍摄间隔
    private lateinit var mIntervalTextView: TextView // "间隔时间段内不会拍摄视频"
    private lateinit var tvRecordVideoTips: TextView
    var mLoadingDialogCount = AtomicInteger(0)
    /**
     * Settings-options response stored by loadSettingOptions. Once it is non-null, every later
     * list dialog reuses it, and nothing on this screen clears it.
     */
    private var mSettingOptionData: SettingOptionsResponse.DataBean? = null
    /**
     * Evaluated once, on first access. Every local-versus-cloud branch on this screen reads this
     * single value, so it does not change while the activity lives.
     */
    private val mIsAPConnected: Boolean by lazy {
        isApConnectedDefault()
    }

    //体育运动自动跟踪
    private lateinit var mSportTrackGroup: View // 体育运动自动跟踪组
    private lateinit var mSportTrack: CommonSettingItemView //体育运动自动跟踪开关
    private lateinit var mSportTrackModeItem: CommonSettingItemView // 跟踪模式
    private lateinit var mSportTrackDesc: TextView // 跟踪提示语

    /**
     * Filled by LiveHelper.parseRatio just before the resolution dialog opens. setVideoResolution
     * uses the dialog position directly as the map key, which relies on the keys being positions
     * in iteration order.
     */
    var mDeviceRatioList: LinkedHashMap<Int, String> = LinkedHashMap()

    override fun getToolBarTitle(): String {
        return getString(R.string.motion_detection)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_motion_detecion
    }

    companion object {
        private const val DEFAULT_DURATION_TIME = "10s"
    }

    /**
     * If motion detection is on but recording is off, this writes needMotion=0 and needVideo=1 and
     * shows a prompt. If only recording is off, it just writes needVideo=1. The observer in
     * addListeners ignores KEY_NEED_VIDEO results, so that write shows no spinner or toast.
     */
    override fun loadBgData() {
        super.loadBgData()
        if (DeviceConfigHelp.isMotionDetectionOpen(config) && !DeviceConfigHelp.isRecordOpen(config)) {
            setMotionDisable()
            setRecordVideoEnable()
            showOpenRecordVideoDialog()
        } else if (!DeviceConfigHelp.isRecordOpen(config)) {
            setRecordVideoEnable()
        }
        // The cloud query for the current resolution runs only when not connected through the AP;
        // on AP, updateUi hides the resolution row instead.
        if (!mIsAPConnected) {
            getSingleDevice()
        }
    }

    /**
     * Sensitivity 1 (shown as high by sensitivityStr) is sent only when config has no sensitivity
     * yet, so the write never carries a missing value for it.
     */
    private fun setMotionDisable() {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        userConfigBean.needMotion = 0
        if (config == null || config.motionSensitivity == null) {
            userConfigBean.motionSensitivity = 1
        }
        deviceConfigViewModel.setDeviceConfig("KEY_NEED_MOTION", userConfigBean)
    }

    /**
     * A stored videoSeconds of 0 is sent as -1, which updateUi displays as auto. A null value is
     * left unset in the request.
     */
    private fun setRecordVideoEnable() {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        userConfigBean.needVideo = 1
        val videoSeconds = config.videoSeconds
        if (videoSeconds != null && videoSeconds == 0) {
            userConfigBean.videoSeconds = -1
        }
        deviceConfigViewModel.setDeviceConfig("KEY_NEED_VIDEO", userConfigBean)
    }

    /**
     * Each row's tag is set to the key string used for its config write. showLoadingWithKey later
     * finds the row with findViewWithTag, so tags must stay unique under root_setting and match
     * the keys given to the view model.
     */
    override fun initView() {
        mSwitchMotionDetectionItem = findViewById(R.id.switch_motion_detection)
        mSwitchMotionDetectionItem.tag = "KEY_NEED_MOTION"
        mDetectionSensitivityItem = findViewById(R.id.rl_detection_sensitivity)
        mDetectionSensitivityItem.tag = "KEY_MOTION_SENSITIVITY"
        mSwitchItemDetectionPerson = findViewById(R.id.detection_person)
        mSwitchItemDetectionPerson.tag = "KEY_PERSON_DETECTION_ENABLE"
        mSwitchItemDetectionPerson.visibility = if (device.isSupportPersonDetect) View.VISIBLE else View.GONE
        mRecordGroup = findViewById(R.id.record_group)
        mSwitchShootingIntervalItem = findViewById(R.id.switch_shooting_interval)
        mShootingIntervalItem = findViewById(R.id.shooting_interval)
        mInterval = findViewById(R.id.shooting_interval_detail)
        mShootingIntervalItem.tag = "KEY_SHOOTING_INTERVAL"
        mSwitchShootingIntervalItem.tag = "KEY_SHOOTING_INTERVAL_SWITCH"
        mIntervalTextView = findViewById(R.id.tv_interval)
        mIntervalTextView.text = GlobalSwap.resConfig(R.string.shooting_interval_des).configByDevice(device)
        mRecordDurationItem = findViewById(R.id.rl_record_duration)
        mRecordDurationItem.tag = "KEY_VIDEO_SECONDS"
        mResolutionItem = findViewById(R.id.video_resolution_cloud)
        mResolutionItem.tag = "KEY_RESOLUTION"
        tvRecordVideoTips = findViewById(R.id.tv_record_video_tips)
        mSportTrackGroup = findViewById(R.id.sport_track_group)
        mSportTrack = findViewById(R.id.sport_auto_track)
        mSportTrack.tag = "KEY_SPORT_TRACK"
        mSportTrackModeItem = findViewById(R.id.sport_track_mode)
        mSportTrackModeItem.tag = "KEY_SPORT_TRACK_MODE"
        mSportTrackDesc = findViewById(R.id.sport_track_desc)
        mSportTrackDesc.text = GlobalSwap.resConfig(R.string.motion_tracking_open).configWith(DeviceUtil.getDeviceCategray(device))
        if (!device.isSupportSportAuto) { //不支持sport auto 就隐藏所有的
            mSportTrackGroup.visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_motion_detection_des).text = GlobalSwap.resConfig(R.string.motion_detection_des).configWith(DeviceUtil.getDeviceCategray(device))

        //初始化拍摄间隔view的状态
        initIntervalViewState()
    }

    /**
     * Loads the settings options on the worker dispatcher. It passes true to setSwitchEnable only
     * when cooldownUserEnable is non-empty. A null result, meaning the load failed, leaves the
     * switch untouched. A successful load also fills mSettingOptionData for the later dialogs.
     */
    private fun initIntervalViewState() {
        lifecycleScope.launch {
            val data = withContext(ScopeHelper.worker()) {
                loadSettingOptions()
            }
            //initiate拍摄间隔开关的状态
            data?.let {
                mSwitchShootingIntervalItem.setSwitchEnable(
                        it.deviceFormOptions?.cooldownUserEnable?.isNotEmpty() ?: false
                )
            }
        }

    }

    /**
     * Redraws the rows from config and also writes defaults back into the in-memory config. A null
     * or 0 videoSeconds becomes -1 (auto). A null or 0 alarmSeconds becomes 10 on devices with
     * isSupportRocker, or 5 otherwise. sensitivityStr turns a null or 0 sensitivity into 1. None
     * of these defaults is sent to the device here.
     */
    override fun updateUi() {
        if (config == null) {
            return
        }
        // This runs before onRecordSwitcherChanged because updateRecordTips reads the motion
        // switch's checked state, which this call sets first.
        onDetectionSwitcherChanged(DeviceConfigHelp.isMotionDetectionOpen(config))
        onSportAutoTrackChanged(DeviceConfigHelp.isSportTrackOpen(config))
        onCoolDownChanged(DeviceConfigHelp.supportCoolDown(config, device), config)
        // Any non-zero mode shows as human tracking, and null or 0 shows as action tracking. This
        // matches the positions in showChooseSportTrackModeDialog (0 action, 1 human).
        val motionTrackMode = config.motionTrackMode
        if (motionTrackMode != null && motionTrackMode != 0) {
            mSportTrackModeItem.setDescText(R.string.human_tracking)
        } else {
            mSportTrackModeItem.setDescText(R.string.action_tracking)
        }
        onRecordSwitcherChanged(DeviceConfigHelp.isRecordOpen(config))
        mSwitchItemDetectionPerson.setSwitchCheck(DeviceConfigHelp.isPersonDetectionOpen(config))
        mDetectionSensitivityItem.setDescText(sensitivityStr())
        if (config.videoSeconds != null) {
            val videoSeconds = config.videoSeconds
            if (videoSeconds != null && videoSeconds == 0) {
                config.videoSeconds = -1
            }
        } else {
            config.videoSeconds = -1
        }
        // Example: videoSeconds 15 shows "15s"; a value that was 0 or null has just become -1 and
        // shows the auto label.
        if (config.videoSeconds != null && config.videoSeconds == -1) {
            mRecordDurationItem.setDescText(getString(R.string.auto))
        } else {
            val configVideoSeconds = config.videoSeconds
            mRecordDurationItem.setDescText(String.format(Locale.getDefault(), "%ds", configVideoSeconds))
        }

        if (config.alarmSeconds != null) {
            val alarmSeconds = config.alarmSeconds
            if (alarmSeconds != null && alarmSeconds == 0) {
                config.alarmSeconds = if (device.isSupportRocker) 10 else 5
            }
        } else {
            config.alarmSeconds = if (device.isSupportRocker) 10 else 5
        }
        if (mIsAPConnected) {
            mResolutionItem.visibility = View.GONE
        }
    }

    /**
     * Maps 1 to high, 2 to medium, 3 to low and 4 to auto, with any other value shown as high.
     * setMotionSensitivity applies the reverse mapping by comparing these display strings, so both
     * tables must change together.
     */
    private fun sensitivityStr(): String {
        if (config.motionSensitivity != null) {
            val motionSensitivity = config.motionSensitivity
            if (motionSensitivity != null && motionSensitivity == 0) {
                config.motionSensitivity = 1
            }
        } else {
            config.motionSensitivity = 1
        }
        return when (config.motionSensitivity) {
            3 -> getString(R.string.low)
            2 -> getString(R.string.medium)
            1 -> getString(R.string.high)
            4 -> getString(R.string.auto)
            else -> getString(R.string.high)
        }
    }

    /**
     * Both buttons only dismiss the dialog. The record write was already sent by loadBgData before
     * this dialog appears.
     */
    private fun showOpenRecordVideoDialog() {
        val openRecordVideoDialog = CommonCornerDialog(this)
        openRecordVideoDialog.setCanceledOnTouchOutside(false)
        openRecordVideoDialog.setMessage(R.string.close_motion_detection_tip).setLeftText(R.string.cancel).setRightText(R.string.go_open)
                .setLeftClickListener { openRecordVideoDialog.dismiss() }.setRightClickListener { openRecordVideoDialog.dismiss() }
        openRecordVideoDialog.show()
    }

    override fun addListeners() {
        super.addListeners()
        mResolutionItem.setOnClickListener(this)
        mSwitchMotionDetectionItem.setOnCheckedChangeListener(this)
        mSwitchItemDetectionPerson.setOnCheckedChangeListener(this)
        mSwitchShootingIntervalItem.setOnCheckedChangeListener(this)
        mSportTrack.setOnCheckedChangeListener(this)
        mRecordDurationItem.setOnClickListener(this)
        mShootingIntervalItem.setOnClickListener(this)
        mDetectionSensitivityItem.setOnClickListener(this)
        mSportTrackModeItem.setOnClickListener(this)
        // LOADING starts the spinner on the row tagged with the key. Failure shows a toast, stops
        // the spinner and calls updateUi, so the rows return to the stored config. Success first
        // reloads config from the cache so that updateUi shows the new value. A null state is
        // handled as ERROR.
        deviceConfigViewModel.setConfigLiveData.observe(this) { booleanStatePair: Pair<String, RxViewModel.State> ->
            val type = booleanStatePair.second
            val key = booleanStatePair.first
            // No row is tagged KEY_NEED_VIDEO, so results for this key are kept out of the spinner
            // and toast handling below.
            if (key == "KEY_NEED_VIDEO") {
                //do nothing
            } else {
                when (type ?: RxViewModel.State.ERROR) {
                    RxViewModel.State.LOADING -> showLoadingWithKey(key, true)
                    RxViewModel.State.NET_ERROR, RxViewModel.State.ERROR -> {
                        ToastUtils.showShort(R.string.open_fail_retry)
                        showLoadingWithKey(key, false)
                        updateUi()
                    }
                    RxViewModel.State.SUCCESS -> {
                        config = getCacheConfig()
                        showLoadingWithKey(key, false)
                        updateUi()
                    }
                    else -> {

                    }
                }
            }
        }

        // Resolution writes report on their own LiveData, whose first value is the resolution
        // string. On success the row text is set from that string without rereading config.
        deviceConfigViewModel.resolutionLiveData.observe(this){ result ->
            val key = mResolutionItem.tag as String
            when (result.second ?: RxViewModel.State.ERROR) {
                RxViewModel.State.LOADING -> showLoadingWithKey(key, true)
                RxViewModel.State.NET_ERROR, RxViewModel.State.ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    showLoadingWithKey(key, false)
                }
                RxViewModel.State.SUCCESS -> {
                    showLoadingWithKey(key, false)
                    loadResolutionUi(Ratio.parseRatio(result.first))
                }
                else -> {
                }
            }
        }

        // Results of cloud cooldown writes arrive here, with it.first holding the row tag given to
        // IntervalDeviceConfig. On success, the interval value row is shown only while the switch
        // is checked, and config is reloaded from the cache.
        deviceConfigViewModel.mIntervalLiveData.observe(this) {
            when (it.second) {
                RxViewModel.State.LOADING -> showLoadingWithKey(it.first, true)
                RxViewModel.State.ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                    showLoadingWithKey(it.first, false)
                }
                RxViewModel.State.SUCCESS -> {
                    showLoadingWithKey(it.first, false)
                    if (mSwitchShootingIntervalItem.isChecked) {
                        mShootingIntervalItem.visibility = View.VISIBLE
                    } else {
                        mShootingIntervalItem.visibility = View.GONE
                    }
                    config = getCacheConfig()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 根据 show 设置 key 对应 item 的加载状态
     *
     * @param key
     * @param show
     */
    private fun showLoadingWithKey(key: String, show: Boolean) {
        // findViewWithTag searches the whole settings root, so the key must equal some row's tag.
        // Loading state 1 shows the spinner and 0 hides it.
        val commonSettingItemView: CommonSettingItemView = findViewById<View>(R.id.root_setting).findViewWithTag(key)
        commonSettingItemView.setLoadingState(if (show) 1 else 0)
    }

    /**
     * Only changes made while the switch is pressed get through, so switch state set from code
     * sends no write. The row id is read from the switch's grandparent, which requires the switch
     * to sit exactly two levels inside its CommonSettingItemView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) {
            return
        }
        val parent = buttonView.parent.parent as View
        when (parent.id) {
            // Turning detection off first asks for confirmation; turning it on writes immediately.
            R.id.switch_motion_detection -> if (!isChecked) {
                showTurnOffDetectionDialog()
            } else {
                setMotionEnable()
            }
            R.id.detection_person -> setDetectionPersonEnable()
            R.id.sport_auto_track -> {
                // The UI changes before the write is sent. If the write fails, the observer's
                // updateUi resets the switch from config.
                onSportAutoTrackChanged(mSportTrack.isSwitchCheck)
                setSportTrackEnable()
            }
            R.id.switch_shooting_interval -> setIntervalEnable()
        }
    }

    /**
     * The interval section is shown only when cooldown is supported and motion detection is on,
     * and the value row only while the cooldown state is open. Example: with cooldown supported,
     * motion on and cooldown off, the switch is unchecked and the value row is hidden. The value
     * row's text is still set to the stored interval.
     */
    private fun onCoolDownChanged(on: Boolean, config: UserConfigBean) {
        if (on && DeviceConfigHelp.isMotionDetectionOpen(config)) {
            mInterval.visibility = View.VISIBLE
            mIntervalTextView.visibility = View.VISIBLE
            mShootingIntervalItem.visibility = if (DeviceConfigHelp.isCoolDownStateOpen(config)) View.VISIBLE else View.GONE
            mSwitchShootingIntervalItem.setSwitchCheck(DeviceConfigHelp.isCoolDownStateOpen(config))
            mShootingIntervalItem.setDescText(getDefaultTime(DeviceConfigHelp.getCooldownIntervalTime(config)))
        } else {
            mInterval.visibility = View.GONE
            mIntervalTextView.visibility = View.GONE
        }
    }

    private fun getDefaultTime(secondInput: Int): String {
        return DeviceHelper.parseTimeSecond(secondInput)
    }

    /**
     * Both branches hide the mode row; the tracking description is shown only while tracking is
     * off.
     */
    private fun onSportAutoTrackChanged(on: Boolean) {
        mSportTrack.setSwitchCheck(on)
        if (on) {
            mSportTrackModeItem.visibility = View.GONE
            mSportTrackDesc.visibility = View.GONE
        } else {
            // 关闭时隐藏跟踪模式，显示跟踪提示
            mSportTrackModeItem.visibility = View.GONE
            mSportTrackDesc.visibility = View.VISIBLE
        }
    }

    private fun setSportTrackEnable() {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        userConfigBean.motionTrack = if (mSportTrack.isSwitchCheck) 1 else 0
        deviceConfigViewModel.setDeviceConfig("KEY_SPORT_TRACK", userConfigBean)
    }

    /**
     * "No" puts the switch back on without writing anything. "Yes" sets the switch off and then
     * calls setMotionEnable, which reads the now unchecked switch and sends needMotion=0.
     */
    private fun showTurnOffDetectionDialog() {
        val turnOffDetectionDialog = CommonCornerDialog(this)
        turnOffDetectionDialog.setCanceledOnTouchOutside(false)
        turnOffDetectionDialog.setTitleText(R.string.sure_to_turn_off_detection).setMessage(GlobalSwap.resConfig(R.string.camera_will_not_record).configWith(DeviceUtil.getDeviceCategray(device))).setLeftText(R.string.no
        ).setRightText(R.string.yes).setLeftClickListener {
            onDetectionSwitcherChanged(true)
            turnOffDetectionDialog.dismiss()
        }.setRightClickListener {
            onDetectionSwitcherChanged(false)
            setMotionEnable()
            turnOffDetectionDialog.dismiss()
        }
        turnOffDetectionDialog.show()
    }

    /**
     * When recording is off, both the duration row and the resolution row are hidden, whatever the
     * AP state.
     */
    private fun onRecordSwitcherChanged(on: Boolean) {
        updateRecordTips()

        if (on) {
            mRecordDurationItem.visibility = View.VISIBLE
            mResolutionItem.visibility = View.VISIBLE
        } else {
            mRecordDurationItem.visibility = View.GONE
            mResolutionItem.visibility = View.GONE
        }
    }

    /**
     * The tip is visible only when the motion switch is checked and recording is off; every other
     * combination hides it.
     */
    private fun updateRecordTips() {
        val on = mSwitchMotionDetectionItem.isSwitchCheck
        val recordOn = DeviceConfigHelp.isRecordOpen(config)
        val sportOn = device.isSupportSportAuto
        if (!on) {
            // 移动侦测关闭
            tvRecordVideoTips.visibility = View.GONE
        } else {
            if (!recordOn) {
                tvRecordVideoTips.visibility = View.VISIBLE
                this.tvRecordVideoTips.text = GlobalSwap.resConfig(R.string.record_video_tips).configWith(DeviceUtil.getDeviceCategray(device))
            } else {
                if (!sportOn) {
                    tvRecordVideoTips.visibility = View.GONE
                } else {
                    tvRecordVideoTips.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called from updateUi and from the turn-off dialog. When on, the person row is shown only if
     * the device supports it. The recording group stays hidden if the builder's
     * isDisableDurationAndResolution flag is set. The interval views change only for
     * cooldown-capable devices, and updateUi then sets them again through onCoolDownChanged.
     */
    private fun onDetectionSwitcherChanged(on: Boolean) {
        mSwitchMotionDetectionItem.setSwitchCheck(on)
        updateRecordTips()
        updateSportTrackAndModeTips(on)
        if (on) {
            if (device.isSupportPersonDetect) {
                mSwitchItemDetectionPerson.visibility = View.VISIBLE
            }
            mDetectionSensitivityItem.visibility = View.VISIBLE
            mRecordGroup.visibility = if (ADDXSettings.getBuilder().isDisableDurationAndResolution) View.GONE else View.VISIBLE

            if (DeviceConfigHelp.supportCoolDown(config, device)) {
                mInterval.visibility = View.VISIBLE
                mIntervalTextView.visibility = View.VISIBLE
            }
        } else {
            mSwitchItemDetectionPerson.visibility = View.GONE
            mDetectionSensitivityItem.visibility = View.GONE
            mRecordGroup.visibility =  View.GONE

            if (DeviceConfigHelp.supportCoolDown(config, device)) {
                mInterval.visibility = View.GONE
                mIntervalTextView.visibility = View.GONE
            }
        }
    }

    /**
     * The sport-track group is visible only when detection is on and the device supports sport
     * auto-tracking.
     */
    private fun updateSportTrackAndModeTips(on: Boolean) {
        if (on) {
            if (device.isSupportSportAuto) {
                mSportTrackGroup.visibility = View.VISIBLE
            } else {
                mSportTrackGroup.visibility = View.GONE
            }
        } else {
            mSportTrackGroup.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_record_duration -> showChooseVideoDurationDialog()
            R.id.shooting_interval -> showChooseShootintIntervalDialog()
            R.id.rl_detection_sensitivity -> showChooseSensitivityDialog()
            R.id.video_resolution_cloud -> showChooseResolutionDialog()
            R.id.sport_track_mode -> showChooseSportTrackModeDialog()
        }
    }

    /**
     * The request carries only the serial number and the new videoSeconds. It is keyed by the
     * duration row's tag, so the observer spins that row.
     */
    private fun setRecordDuration(seconds: Int) {
        val tag = mRecordDurationItem.tag as String
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        userConfigBean.videoSeconds = seconds
        deviceConfigViewModel.setDeviceConfig(tag, userConfigBean)
    }

    private fun baseUserConfigBean(): UserConfigBean {
        return (UserConfigBean()).apply {
            this.serialNumber = device.serialNumber
        }
    }

    /**
     * On AP the new value goes through the generic config write, whose result arrives on
     * setConfigLiveData. In cloud mode it is sent as a CooldownEntry together with the current
     * switch state, and its result arrives on mIntervalLiveData.
     */
    private fun setInterval(time: Int) {
        if (mIsAPConnected) {
            //local
            val inteval = baseUserConfigBean().apply {
                this.coolDownCurrentValue = time
            }
            deviceConfigViewModel.setDeviceConfig("KEY_SHOOTING_INTERVAL", inteval)
        } else {
            deviceConfigViewModel.IntervalDeviceConfig(
                    CooldownEntry(device.serialNumber, CooldownEntry.Cooldown().apply {
                        this.value = time
                        this.userEnable = mSwitchShootingIntervalItem.isSwitchCheck
                    }),
                    mShootingIntervalItem.tag as String
            )
        }
    }

    /**
     * Cloud mode sends the stored interval value from config.cooldown along with the new switch
     * state, so config.cooldown must be non-null whenever this runs without AP.
     */
    private fun setIntervalEnable() {
        if (mIsAPConnected) {
            val intervalEnable = baseUserConfigBean().apply {
                this.coolDownEnable = mSwitchShootingIntervalItem.isSwitchCheck
            }
            deviceConfigViewModel.setDeviceConfig("KEY_SHOOTING_INTERVAL_SWITCH", intervalEnable)
        } else {
            deviceConfigViewModel.IntervalDeviceConfig(
                    CooldownEntry(device.serialNumber, CooldownEntry.Cooldown().apply {
                        this.userEnable = mSwitchShootingIntervalItem.isSwitchCheck
                        this.value = config.cooldown.value
                    }),
                    mSwitchShootingIntervalItem.tag as String
            )
        }
    }

    /**
     * needMotion follows the switch's current checked state, so callers must set the switch before
     * calling. Sensitivity 1 is added only when config has none.
     */
    private fun setMotionEnable() {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        userConfigBean.needMotion = if (mSwitchMotionDetectionItem.isSwitchCheck) 1 else 0
        if (config == null || config.motionSensitivity == null) {
            userConfigBean.motionSensitivity = 1
        }
        deviceConfigViewModel.setDeviceConfig(mSwitchMotionDetectionItem.tag as String, userConfigBean)
    }

    /**
     * Reads back the label the dialog just wrote into the row and maps it to a number: high 1,
     * medium 2, low 3, auto 4. Any other label sends 1.
     */
    private fun setMotionSensitivity() {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        val value = when (mDetectionSensitivityItem.descText) {
            getString(R.string.high) -> 1
            getString(R.string.low) -> 3
            getString(R.string.medium) -> 2
            getString(R.string.auto) -> 4
            else -> 1
        }
        userConfigBean.motionSensitivity = value
        deviceConfigViewModel.setDeviceConfig(mDetectionSensitivityItem.tag as String, userConfigBean)
    }

    /**
     * Sends the resolution string stored under this position in mDeviceRatioList. The row text
     * changes only after resolutionLiveData reports success.
     */
    private fun setVideoResolution(index: Int) {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        deviceConfigViewModel.updateResolution(mDeviceRatioList.get(index)!!, device.serialNumber!!)
    }

    private fun setDetectionPersonEnable() {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        userConfigBean.devicePersonDetect = if (mSwitchItemDetectionPerson.isSwitchCheck) 1 else 0
        deviceConfigViewModel.setDeviceConfig(mSwitchItemDetectionPerson.tag as String, userConfigBean)
    }

    private fun setSportTrackMode(index: Int) {
        val userConfigBean = UserConfigBean()
        userConfigBean.serialNumber = device.serialNumber
        // 跟踪类型，取值都在[0,1]区间，1=》人像，0=》运动
        userConfigBean.motionTrackMode = index
        deviceConfigViewModel.setDeviceConfig(mSportTrackModeItem.tag as String, userConfigBean)
    }

    /**
     * The auto option is offered only when the device lists exactly four sensitivity options.
     * Picking the label already shown does nothing.
     */
    private fun showChooseSensitivityDialog() {
        val mSensitivity: Array<String> = if (config.motionSensitivityOptionList != null && config.motionSensitivityOptionList.size == 4) {
            arrayOf(getString(R.string.high), getString(R.string.medium), getString(R.string.low), getString(R.string.auto))
        } else {
            arrayOf(getString(R.string.high), getString(R.string.medium), getString(R.string.low))
        }
        CommonBottomDialog.Builder(this).displayedValues(mSensitivity).itemClick { position, value ->
            if (value == mDetectionSensitivityItem.descText) {
                return@itemClick
            }
            mDetectionSensitivityItem.setDescText(value)
            setMotionSensitivity()
            statisticValue("device_motion_params", value)
        }.show()
    }

    /**
     * AP mode builds enabled options from config.videoSecondsValues and does nothing when that
     * list is null. Cloud mode uses the cached options if present. Otherwise it loads them on the
     * worker dispatcher and shows a toast if the load fails. A response without videoSeconds opens
     * no dialog.
     */
    private fun showChooseVideoDurationDialog() {
        if (mIsAPConnected) {
            //走本地的 config.videoSecondsValues
            if (config.videoSecondsValues == null) {
                return
            }
            val list = config.videoSecondsValues.map {
                SettingOptionsResponse.CooldownInSBean().apply {
                    this.isEnabled = true
                    this.value = it
                }
            }
            showChooseVideoDurationDialogInternal(list)
        } else {
            //走cloud
            val deviceFormOptions = mSettingOptionData?.deviceFormOptions
            val videoSeconds = deviceFormOptions?.videoSeconds//缓存有直接缓存的用，没有就进行请求
            if (videoSeconds != null) {
                showChooseVideoDurationDialogInternal(videoSeconds)
            } else {
                lifecycleScope.launch {
                    val data = withContext(ScopeHelper.worker()) {
                        loadSettingOptions()
                    }
                    if (data == null) {
                        ToastUtils.showShort(R.string.network_low)
                    } else {
                        data.deviceFormOptions?.videoSeconds?.let { showChooseVideoDurationDialogInternal(it) }
                    }
                }
            }
        }
    }

    /**
     * The clicked position indexes list directly, so parseSettingVideoTimeData must return one
     * entry per list element, in the same order. The extra description is attached to the entry
     * whose label is the auto string.
     */
    private fun showChooseVideoDurationDialogInternal(list: List<SettingOptionsResponse.CooldownInSBean>) {
        val videoDurationData = DeviceHelper.parseSettingVideoTimeData(list)
        val subDisplayedValues: HashMap<String, String> = HashMap()
        subDisplayedValues[getString(R.string.auto)] = GlobalSwap.resConfig(R.string.auto_video_record_desc).configWith(DeviceUtil.getDeviceCategray(device))
        CommonBottomDialog.Builder(this)
            .displayedValuesWithEnabled(videoDurationData)
            .subDisplayedValues(subDisplayedValues).itemClick { position, value ->
                if (value == mRecordDurationItem.descText) {
                    return@itemClick
                }
                mRecordDurationItem.setDescText(value)
                setRecordDuration(list[position].value as Int)
                statisticValue("device_record_params", value)
            }.show()
    }

    /**
     * The clicked position indexes list as in the duration dialog. A position past the end of the
     * list updates the label but sends nothing. A value that is not an Int sends 10.
     */
    private fun showChooseShootintIntervalDialogInternal(list: List<SettingOptionsResponse.CooldownInSBean>) {
        val videoDurationData = DeviceHelper.parseSettingShootintIntervalData(list)
        CommonBottomDialog.Builder(this)
            .displayedValuesWithEnabled(videoDurationData)
            .itemClick { position, value ->
                if (value == mShootingIntervalItem.descText) {
                    return@itemClick
                }
                mShootingIntervalItem.setDescText(value)
                if (list.size > position) {
                    setInterval(
                            (list[position].value as? Int ?: 10) //10 is default
                    )
                }
            }.show()
    }

    /**
     * Works like showChooseVideoDurationDialog. AP mode uses config.coolDownValues, and cloud mode
     * uses cooldownInS from the cached or freshly loaded options.
     */
    private fun showChooseShootintIntervalDialog() {
        if (mIsAPConnected) {
            if (config.coolDownValues == null) {
                return
            }
            val list = config.coolDownValues.map {
                SettingOptionsResponse.CooldownInSBean().apply {
                    this.isEnabled = true
                    this.value = it
                }
            }
            showChooseShootintIntervalDialogInternal(list)
        } else {
            val videoSeconds = mSettingOptionData?.deviceFormOptions?.cooldownInS//缓存有直接缓存的用，没有就进行请求
            if (videoSeconds != null) {
                showChooseShootintIntervalDialogInternal(videoSeconds)
            } else {
                lifecycleScope.launch {
                    val data = withContext(ScopeHelper.worker()) {
                        loadSettingOptions()
                    }
                    if (data == null) {
                        ToastUtils.showShort(R.string.network_low)
                    } else {
                        data.deviceFormOptions?.cooldownInS?.let { showChooseShootintIntervalDialogInternal(it) }
                    }
                }
            }
        }
    }

    /**
     * Makes a blocking network call, so it must run off the main thread; the callers here wrap it
     * in withContext(ScopeHelper.worker()). It returns the cached data when set. Otherwise it
     * stores the data only when the HTTP call succeeds with a body whose result is 0. An exception
     * is logged and, like every other failure, returns null, which callers treat as a network
     * problem.
     */
    internal fun loadSettingOptions(): SettingOptionsResponse.DataBean? {
        if (mSettingOptionData != null) return mSettingOptionData
        try {
            val call = Request.get().querySettingOptions(SNEntry(device.serialNumber))
            val response: Response<SettingOptionsResponse> = call.execute()
            if (response.isSuccessful && response.body() != null) {
                if (response.body()!!.result == 0) {
                    mSettingOptionData = response.body()!!.data
                    return mSettingOptionData
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        return null
    }

    /**
     * Refills mDeviceRatioList for this device, then builds the display texts in the map's
     * iteration order. Choosing the label already shown sends nothing; any other position goes to
     * setVideoResolution.
     */
    private fun showChooseResolutionDialog() {
        LiveHelper.parseRatio(mDeviceRatioList, device)
        val ratioOptionsList: MutableList<String> = ArrayList()
        mDeviceRatioList.forEach { (key, value) ->
            ratioOptionsList.add(Ratio.getShowTextByResolutionStr(this@MotionDetectionActivity, value))
        }
        CommonBottomDialog.Builder(this).displayedValues(ratioOptionsList.toTypedArray()).itemClick { position, value ->
            if (value == mResolutionItem.descText) {
                return@itemClick
            } else {
                setVideoResolution(position)
            }
        }.show()
    }

    /**
     * The chosen position, 0 or 1, is sent directly as motionTrackMode, matching the action and
     * human labels that updateUi reads back.
     */
    private fun showChooseSportTrackModeDialog() {
        CommonBottomDialog.Builder(this).displayedValues(arrayOf(getString(R.string.action_tracking), getString(R.string.human_tracking))).itemClick { position, value ->
            if (value == mSportTrackModeItem.descText) {
                return@itemClick
            }
            setSportTrackMode(position)
        }.show()
    }

    /**
     * Runs on the IO scheduler and delivers on the main thread. A negative result is ignored;
     * otherwise the device's recResolution fills the resolution row.
     */
    private fun getSingleDevice() {
        ApiClient.getInstance().getSingleDevice(SerialNoEntry(device?.serialNumber))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpSubscriber<GetSingleDeviceResponse>() {
                override fun doOnNext(data: GetSingleDeviceResponse) {
                    if (data.result < 0) {
                        return
                    }
                    val singleDevice = data.data
                    val resolution = singleDevice.recResolution
                    loadResolutionUi(Ratio.parseRatio(resolution))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * A null resolution is passed on as an empty string.
     */
    private fun loadResolutionUi(resolution: String?) {
        mResolutionItem.setDescText(Ratio.getShowTextByResolutionStr(this, resolution ?: ""))
    }
}
