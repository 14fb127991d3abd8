/*
 * Shows and edits a camera's push-notification settings: the local AI push switch, the merged-push
 * switch and one check item per detection type (person, pet, vehicle, package, other), plus a text
 * entry for vehicle-mark notifications. initView reads the device and asks NotificationViewModel
 * for detection data. loadBgData then fetches the fresh device and the vehicle-mark settings.
 * Observers in addListeners apply each reply to the views, and user taps go back out through the
 * same view models. The views themselves hold the state, since the checked flags are read back
 * from them when an upload is built. setLocalPushUi and setInitInfo are re-run whenever device or
 * user-config data arrives.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.IntentUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.NotifyLabelEntry
import com.ai.addx.model.request.PersonDetectEntry
import com.ai.addxbase.A4xContext
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.cache.CacheDoubleUtils
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.MineViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.aiassistant.CarMarkNotifyActivity
import com.ai.addxsettings.ui.aiassistant.CarMarkViewModel
import com.ai.addxsettings.viewmodel.NotificationViewModel
import com.alibaba.fastjson.JSON
import com.blankj.rxbus.RxBus

class NotificationSettingActivity : BaseToolBarActivity(), View.OnClickListener {
    private lateinit var mViewModel: NotificationViewModel
    private lateinit var mMineViewModel: MineViewModel
    private lateinit var mDeviceViewModel: DeviceViewModel
    private lateinit var mCarMarkViewModel: CarMarkViewModel
    /**
     * Set once in initView from the DEVICE_BEAN extra and never replaced. The VIP and
     * motion-detection checks all read this bean, even after mSingleDeviceData delivers a newer
     * one.
     */
    private var device: DeviceBean? = null
    private lateinit var mNotifyLabelList: MutableList<NotifyLabelEntry>
    /**
     * Set to true when an upload starts and cleared each time checkItem applies a state from the
     * server.
     */
    private var mNeedCheck = false
    override fun getToolBarTitle(): String {
        return getString(R.string.notification_setting)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_settings
    }

    override fun initView() {
        super.initView()
        // The view models are obtained before any observer is attached in addListeners, which
        // reads all of them through lateinit fields.
        mCarMarkViewModel = ViewModelHelper.get(CarMarkViewModel::class.java, this)
        mViewModel = ViewModelHelper.get(NotificationViewModel::class.java, this)
        mDeviceViewModel = ViewModelHelper.get(DeviceViewModel::class.java, this)
        mMineViewModel = ViewModelHelper.get(MineViewModel::class.java, this)
        // The hard cast requires the DEVICE_BEAN extra; without it the cast throws before anything
        // else is set up.
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        // LinkMovementMethod is needed for the clickable span set just below to receive taps.
        findViewById<TextView>(R.id.know_more).movementMethod = LinkMovementMethod.getInstance()
        val text = getString(R.string.smart_push_tips1)
        findViewById<TextView>(R.id.know_more).text = StringUtils.getSingleSpanClick(
            getString(R.string.smart_push_tips),
            text,
            -0xeb7b1c
        ) {
            // The span opens AISettingActivity with this device and FROM=true, then closes this
            // screen, so the user does not return here.
            activity.startActivityForResult(
                Intent(activity, AISettingActivity::class.java).apply {
                    putExtra("DEVICE_BEAN", device)
                    putExtra("FROM", true)
                }, -1
            )
            finish()
        }
        device?.let {
            LogUtils.d(TAG, "setLocalPushUi from init")
            // Gives the push section a first state from the intent's bean before any network
            // reply; pushIgnored true means local push is shown as off.
            setLocalPushUi(!it.pushIgnored)
        }
        // The loading dialog is dismissed by the first mDetectionData reply or by the
        // mSingleDeviceData observer, whichever comes first.
        showLoadingDialog()
        mViewModel.loadDetailDetection(device!!.userId, device!!.serialNumber)
        //设备为会员且开启了运动检测时，才加载合并推送开关
        if (DeviceSettingHelper.isVip(device) && DeviceSettingHelper.isMotionDetectOpen(device)) {
            mViewModel.loadMergePushSwitch()
        }
        findViewById<TextView>(R.id.tv_notification_des).text =
            GlobalSwap.resConfig(R.string.notification_des)
                .configWith(DeviceUtil.getDeviceCategray(device))

    }

    /**
     * Called only when a vehicle item reports state 2 from the server. Non-VIP devices keep the
     * entry visible but disabled at 0.3 alpha. Visibility needs a null device or battery support,
     * and the third-party check runs last so it can hide the entry regardless.
     */
    fun setCarMark() {
        if (DeviceSettingHelper.isVip(device)) {
            findViewById<TextView>(R.id.item_car_mark).isEnabled = true
            findViewById<TextView>(R.id.item_car_mark).alpha = 1f
        } else {
            findViewById<TextView>(R.id.item_car_mark).isEnabled = false
            findViewById<TextView>(R.id.item_car_mark).alpha = 0.3f
        }

        if (device == null || device!!.isSupportBattery) {
            findViewById<TextView>(R.id.item_car_mark).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.item_car_mark).visibility = View.GONE

        }
        if (A4xContext.getInstance().getmIsThrid()) {
            findViewById<TextView>(R.id.item_car_mark).visibility = View.GONE
        }

    }
    override fun addListeners() {
        findViewById<CommonChooseItemView>(R.id.item_people).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_pet).setOnClickListener(this)
        findViewById<TextView>(R.id.item_car_mark).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_car_come).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_car_leave).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_car_enter).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_package_exist).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_package_down).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_package_up).setOnClickListener(this)
        findViewById<CommonChooseItemView>(R.id.item_other).setOnClickListener(this)
        findViewById<TextView>(R.id.go_buy_or_settings).setOnClickListener(this)
        findViewById<CommonSettingItemView>(R.id.cc_to_start_sport).setOnClickListener(this)

        // This outer listener only logs whether the change came from a press; the request itself
        // is sent by the inner switchItem listener below.
        findViewById<CommonSettingItemView>(R.id.switch_local_push).setOnCheckedChangeListener { buttonView, _ ->
            LogUtils.df(TAG, "setOnCheckedChangeListener isUserPressed : %s", buttonView.isPressed)
        }
        // Reads the item's checked state at callback time and sends it with the serial number. The
        // result comes back through mPushSwitchData.
        findViewById<CommonSettingItemView>(R.id.switch_local_push).switchItem.setOnCheckedChangeListener { _, _ ->
            mViewModel.updatePushSwitch(
                findViewById<CommonSettingItemView>(R.id.switch_local_push).isChecked,
                device!!.serialNumber
            )
        }
        // Turning merge push off asks for confirmation first. Confirm sends 0, because the switch
        // is already unchecked. Cancel puts the switch back on. Turning it on sends 1 with no
        // dialog.
        findViewById<CommonSettingItemView>(R.id.switch_merge_push).switchItem.setOnCheckedChangeListener { _, _ ->
            if (!findViewById<CommonSettingItemView>(R.id.switch_merge_push).isChecked) {
                val dialog = CommonCornerDialog(this)
                dialog.setTitleText(R.string.close_combiend)
                dialog.dismissAfterRightClick = false
                dialog.setMessage(R.string.close_combiend_tips)
                dialog.setRightClickListener { v: View? ->
                    mViewModel.updateMegerPushSwitch(if (findViewById<CommonSettingItemView>(R.id.switch_merge_push).isChecked) 1 else 0)
                    dialog.dismiss()
                }
                dialog.setLeftClickListener { v: View? -> findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchCheck(true) }
                dialog.show()
            } else {
                mViewModel.updateMegerPushSwitch(if (findViewById<CommonSettingItemView>(R.id.switch_merge_push).isChecked) 1 else 0)
            }
        }
        // Each emission is a pair of detection key and state code, handled one key at a time. The
        // keys are the same strings that getTypeByView returns and that uploadDetectionInfo
        // writes.
        mViewModel.mDetectionData.observe(this) {
            LogUtils.d(TAG, "it.first======" + it.first + "====" + it.second)
            dismissLoadingDialog()
            when (it.first) {
                "person" -> {
                    findViewById<CommonChooseItemView>(R.id.item_people).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_people), it.second)
                }

                "vehicle_enter" -> {
                    // For vehicle and package keys, state 1 stops here, so those items stay hidden
                    // and never reach checkItem's toggle branch. Only person, pet and other can be
                    // toggled by code 1.
                    if (it.second == 1) return@observe
                    findViewById<CommonSettingItemView>(R.id.item_cars).visibility = View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_car_come).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_car_come), it.second)
                    if (it.second == 2) {
                        // State 2 means this vehicle type is on, so the car-mark entry is set up.
                        // Any one of the three vehicle keys can trigger this.
                        setCarMark()
                    }

                }

                "vehicle_held_up" -> {
                    if (it.second == 1) return@observe
                    findViewById<CommonSettingItemView>(R.id.item_cars).visibility = View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_car_enter).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_car_enter), it.second)
                    if (it.second == 2) {
                        setCarMark()
                    }

                }

                "vehicle_out" -> {
                    if (it.second == 1) return@observe
                    findViewById<CommonSettingItemView>(R.id.item_cars).visibility = View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_car_leave).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_car_leave), it.second)
                    if (it.second == 2) {
                        setCarMark()
                    }

                }

                "package_pick_up" -> {
                    if (it.second == 1) return@observe
                    findViewById<CommonSettingItemView>(R.id.item_package).visibility =
                        View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_package_up).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_package_up), it.second)
                }

                "package_exist" -> {
                    if (it.second == 1) return@observe
                    findViewById<CommonSettingItemView>(R.id.item_package).visibility =
                        View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_package_exist).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_package_exist), it.second)
                }

                "package_drop_off" -> {
                    if (it.second == 1) return@observe
                    findViewById<CommonSettingItemView>(R.id.item_package).visibility =
                        View.VISIBLE
                    findViewById<CommonChooseItemView>(R.id.item_package_down).visibility =
                        View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_package_down), it.second)
                }

                "pet" -> {
                    findViewById<CommonChooseItemView>(R.id.item_pet).visibility = View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_pet), it.second)
                }

                "other" -> {
                    findViewById<CommonChooseItemView>(R.id.item_other).visibility = View.VISIBLE
                    checkItem(findViewById<CommonChooseItemView>(R.id.item_other), it.second)
                }

                "marge_push" -> {
                    // The merge switch is checked only for code 1; any other value unchecks it.
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchCheck(it.second == 1)
                }
            }
        }

        // Reports the local push update. SUCCESS clears the spinner and rebuilds the push section
        // from the switch's current state. Any other state besides LOADING is treated as failure:
        // toggle() flips the switch back to where it was before the user's change.
        mViewModel.mPushSwitchData.observe(this) {
            when (it) {
                RxViewModel.State.SUCCESS -> {
                    LogUtils.d(
                        TAG,
                        "RxViewModel.State.SUCCESS switch_local_push.isSwitchCheck : " + findViewById<CommonSettingItemView>(
                            R.id.switch_local_push
                        ).isSwitchCheck
                    )
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).setLoadingState(0)
                    LogUtils.d(TAG, "setLocalPushUi from mPushSwitchData.SUCCESS")
                    setLocalPushUi(findViewById<CommonSettingItemView>(R.id.switch_local_push).isSwitchCheck)
                }

                RxViewModel.State.LOADING -> {
                    LogUtils.d(
                        TAG,
                        "RxViewModel.State.LOADING switch_local_push.isSwitchCheck : " + findViewById<CommonSettingItemView>(
                            R.id.switch_local_push
                        ).isSwitchCheck
                    )
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).setLoadingState(1)
                }

                else -> {
                    LogUtils.d(
                        TAG, "else switch_local_push.isSwitchCheck : " + findViewById<CommonSettingItemView>(
                            R.id.switch_local_push
                        ).isSwitchCheck
                    )
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).toggle()
                    findViewById<CommonSettingItemView>(R.id.switch_local_push).setLoadingState(0)
                }
            }
        }
        mViewModel.mMergePushSwitchData.observe(this) {
            when (it) {
                RxViewModel.State.SUCCESS -> {
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setLoadingState(0)
                }

                RxViewModel.State.LOADING -> {
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setLoadingState(1)
                }

                else -> {
                    // Same failure rollback as the local push switch: the switch is flipped back
                    // and the spinner cleared.
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).toggle()
                    findViewById<CommonSettingItemView>(R.id.switch_merge_push).setLoadingState(0)
                }

            }
        }

        // On success the fresh bean's pushIgnored drives the push section and setInitInfo re-runs.
        // The dialog is dismissed on failure too, so a failed load does not leave the spinner up.
        mDeviceViewModel.mSingleDeviceData.observe(this) {
            if (it.first) {
                LogUtils.d(TAG, "setLocalPushUi from mSingleDeviceData")
                setLocalPushUi(!it.second!!.pushIgnored)
                setInitInfo()
            }
            dismissLoadingDialog()

        }
        // setInitInfo needs the user config. If it is cached under CACHE_USER_CONFIG_ plus the
        // serial, setInitInfo runs at once. Otherwise getUserConfig is called and mUserConfigData
        // runs setInitInfo on success. In third-party mode this check runs once; otherwise it runs
        // again on each sUserInfo emission.
        if (A4xContext.getInstance().getmIsThrid()) {
            if (CacheDoubleUtils.getInstance(true)
                    .getSerializable("CACHE_USER_CONFIG_" + device?.serialNumber) == null
            ) mDeviceViewModel.getUserConfig(device?.serialNumber!!) else
                setInitInfo()
        } else {
            MineViewModel.sUserInfo.observe(this) {
                if (CacheDoubleUtils.getInstance(true)
                        .getSerializable("CACHE_USER_CONFIG_" + device?.serialNumber) == null
                )
                    mDeviceViewModel.getUserConfig(device?.serialNumber!!) else
                    setInitInfo()
            }
        }
        mDeviceViewModel.mUserConfigData.observe(this) {
            if (it.first == DeviceViewModel.State.SUCCESS) {
                setInitInfo()
            }
        }

        // mNotifyLabelList is assigned only here, on a successful non-empty result. It is
        // lateinit, so setCarMarkText depends on this having run first; the RxBus callback skips
        // events until it has.
        mCarMarkViewModel.mNotifyLabel.observe(this) {
            if (it.first == RxViewModel.State.SUCCESS && it.second != null && it.second!!.isNotEmpty()) {
                mNotifyLabelList = it.second as MutableList<NotifyLabelEntry>
                setCarMarkText()
            }
        }
        // Label changes made in CarMarkNotifyActivity reach this screen only through this event.
        // The subscription is tied to this activity and removed in onDestroy.
        RxBus.getDefault().subscribe(
            this,
            "notify_car_mark",
            object : RxBus.Callback<NotifyLabelEntry>() {
                override fun onEvent(notifyLabelEntry: NotifyLabelEntry) {
                    if (!this@NotificationSettingActivity::mNotifyLabelList.isInitialized || mNotifyLabelList.isEmpty()) return
                    // Every entry whose mark equals the event's mark takes the event's checked
                    // flag; entries with other marks keep theirs.
                    mNotifyLabelList.forEach {
                        if (notifyLabelEntry.mark == it.mark)
                            it.checked = notifyLabelEntry.checked
                    }
                    setCarMarkText()
                }
            })
    }

    /**
     * Builds a bit mask from the checked labels and picks the entry text. KNOWN adds 1 and UNKNOWN
     * adds 2. For example, both checked gives 1 or 2 = 3, which selects the text for both. When
     * neither is checked the mask is 0, no branch matches and the previous text stays.
     */
    fun setCarMarkText() {
        if (mNotifyLabelList!!.isEmpty()) return
        var mask = 0
        mNotifyLabelList!!.forEach {
            if (it.mark == NotifyLabelEntry.KNOWN && it.checked) mask = mask or 1
            else if (it.mark == NotifyLabelEntry.UNKNOWN && it.checked) mask = mask or 2
        }
        when (mask) {
            1 -> {
                findViewById<TextView>(R.id.item_car_mark).text =
                    getString(R.string.notifications_for_marked) + " >>"
            }

            2 -> {
                findViewById<TextView>(R.id.item_car_mark).text =
                    getString(R.string.notifications_for_unmarked) + " >>"
            }

            3 -> {
                findViewById<TextView>(R.id.item_car_mark).text =
                    getString(R.string.notifications_for_two) + " >>"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Applies a server state code to one item. After any code, setState(2) is called on the item
     * and mNeedCheck is cleared; this includes unknown codes, which change nothing else. For code
     * 6 the item keeps its checked state and only the dialog appears.
     */
    private fun checkItem(view: CommonChooseItemView, type: Int?) {
        when (type) {
            5 -> {//服务器默认，不做操作，隐藏对应的选项
                view.visibility = View.GONE
            }

            6 -> {//保留最后一项，弹出提示
                showRetainItem()
            }

            3 -> {
                view.isChecked = false
            }

            2 -> {
                view.isChecked = true
            }

            1 -> {
                // Code 1 flips whatever the item currently shows instead of setting a fixed value.
                view.toggle()
            }

        }
        view.setState(2)
        mNeedCheck = false
    }

    /**
     * Runs after initView and again when MotionDetectionActivity returns, so motion-detection
     * changes are picked up. The single-device reply dismisses the loading dialog shown here.
     */
    override fun loadBgData() {
        super.loadBgData()
        mMineViewModel.getUserVipPlanInfo()
        showLoadingDialog()
        mDeviceViewModel.getSingleDevice(device!!.serialNumber)
        mCarMarkViewModel.queryNotifySetting(device!!.serialNumber)
    }

    /**
     * With motion detection off, both switches and all category items are disabled and local push
     * is forced unchecked, whatever the argument says. With it on, both switches are enabled. The
     * category items and the merge item are enabled only for VIP devices. The AI sections below
     * are shown or hidden from the argument alone, in both cases.
     */
    private fun setLocalPushUi(isLocalAiPushOpen: Boolean) {
        LogUtils.d(
            TAG,
            "setLocalPushUi switch_local_push.isSwitchCheck : " + findViewById<CommonSettingItemView>(
                R.id.switch_local_push
            ).isSwitchCheck + "  isLocalAiPushOpen :" + isLocalAiPushOpen
        )
        if (!DeviceSettingHelper.isMotionDetectOpen(device)) {
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setItemEnable(false)
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchEnable(false)

            findViewById<CommonSettingItemView>(R.id.switch_merge_push).setItemEnable(false)
            findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchEnable(false)
            setAiFilteCategoryEnable(false)
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchCheck(false)

        } else {
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setItemEnable(true)
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchEnable(true)
            findViewById<CommonSettingItemView>(R.id.switch_merge_push).setItemEnable(true)
            findViewById<CommonSettingItemView>(R.id.switch_merge_push).setSwitchEnable(true)
            if (!DeviceSettingHelper.isVip(device)) {
                setAiFilteCategoryEnable(false)
                findViewById<CommonSettingItemView>(R.id.switch_merge_push).setItemEnable(false)

            } else {
                setAiFilteCategoryEnable(true)
                findViewById<CommonSettingItemView>(R.id.switch_merge_push).setItemEnable(true)
            }
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchCheck(
                isLocalAiPushOpen
            )
        }
        findViewById<LinearLayout>(R.id.ai_filter_root).visibility =
            if (isLocalAiPushOpen) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.setting_merge_push).visibility =
            if (isLocalAiPushOpen) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.ai_tv).visibility =
            if (isLocalAiPushOpen) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.meger_push_text).visibility =
            if (isLocalAiPushOpen) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.know_more).visibility =
            if (isLocalAiPushOpen) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.ai_filter_category_root).visibility =
            if (isLocalAiPushOpen) View.VISIBLE else View.GONE
    }

    /**
     * Enables or disables every category item and its group header. The package header's
     * description click only records the package guide flag when enabled. When disabled it gets an
     * empty listener, so a tap does nothing.
     */
    fun setAiFilteCategoryEnable(isenable: Boolean) {
        findViewById<CommonChooseItemView>(R.id.item_people).setItemEnable(isenable)

        findViewById<CommonChooseItemView>(R.id.item_pet).setItemEnable(isenable)
        findViewById<CommonSettingItemView>(R.id.item_cars).setItemEnable(isenable)

        findViewById<CommonChooseItemView>(R.id.item_car_come).setItemEnable(isenable)
        findViewById<CommonChooseItemView>(R.id.item_car_leave).setItemEnable(isenable)
        findViewById<CommonChooseItemView>(R.id.item_car_enter).setItemEnable(isenable)


        if (isenable) {
            findViewById<CommonSettingItemView>(R.id.item_package).mSettingDesc.setOnClickListener {
                toGuidePageAndSetShowGuide()
            }
        } else {
            findViewById<CommonSettingItemView>(R.id.item_package).mSettingDesc.setOnClickListener { }
        }
        findViewById<CommonSettingItemView>(R.id.item_package).setItemEnable(isenable)
        findViewById<CommonChooseItemView>(R.id.item_package_exist).setItemEnable(isenable)
        findViewById<CommonChooseItemView>(R.id.item_package_down).setItemEnable(isenable)
        findViewById<CommonChooseItemView>(R.id.item_package_up).setItemEnable(isenable)
        findViewById<CommonChooseItemView>(R.id.item_other).setItemEnable(isenable)
    }

    /**
     * Reloads the detection list each time, so the check items are refreshed after device or
     * config data arrives. When motion detection is on, the motion-detection entry is hidden, and
     * a purchase banner is shown only to non-VIP users when shouldShowVipInfo allows it. When it
     * is off, the banner is hidden and the entry that opens MotionDetectionActivity is shown.
     */
    private fun setInitInfo() {
        device?.let {
            mViewModel.loadDetailDetection(it.userId, it.serialNumber)
        }
        if (DeviceSettingHelper.isMotionDetectOpen(device)) {
            if (!DeviceSettingHelper.isVip(device) && AppFuntionHelper.shouldShowVipInfo()) {
                findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.VISIBLE
                findViewById<TextView>(R.id.go_buy_or_go_settings).text =
                    getString(R.string.please_pay_vip_first, "VicoHome")
                findViewById<TextView>(R.id.go_buy_or_settings).setText(R.string.go_buy)
            } else {
                findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.GONE
            }
            findViewById<CommonSettingItemView>(R.id.cc_to_start_sport).visibility = View.GONE
            findViewById<View>(R.id.cc_to_start_sport_split).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.GONE
            findViewById<CommonSettingItemView>(R.id.cc_to_start_sport).visibility = View.VISIBLE
            findViewById<View>(R.id.cc_to_start_sport_split).visibility = View.VISIBLE
        }

    }

    /**
     * Detection items all go through onClickChooseView, which sends the change. Package items also
     * record the package guide flag on the first tap of an enabled item.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_people, R.id.item_pet, R.id.item_other -> {
                onClickChooseView(v as CommonChooseItemView)
            }

            R.id.item_package_down, R.id.item_package_up, R.id.item_package_exist -> {
                onClickChooseView(v as CommonChooseItemView)
                if (!SharePreManager.getInstance(this).isPackageDetectionShowed && (v as CommonChooseItemView).getItemEnable()) {
                    toGuidePageAndSetShowGuide()
                }
            }

            R.id.item_car_come, R.id.item_car_leave, R.id.item_car_enter -> {
                onClickChooseView(v as CommonChooseItemView)
            }

            R.id.go_buy_or_settings -> {
                // This reuses the activity's own intent, so the DEVICE_BEAN extra travels with it
                // to the target class named here. This screen then closes.
                intent.setClassName(context, "com.ai.guard.vicohome.TierContrastActivity")
                intent.putExtra("HIDE_BUY_BUTTON", false)
                IntentUtils.startActivity(context, intent)
                finish()
            }

            R.id.cc_to_start_sport -> {
                // Request code 100 is matched in onActivityResult to reload the page data.
                startActivityForResult(Intent(this, MotionDetectionActivity::class.java).putExtra("DEVICE_BEAN",device),100)
            }

            R.id.item_car_mark -> {
                val intent = Intent(context, CarMarkNotifyActivity::class.java)
                intent.putExtra(CarMarkNotifyActivity.EXTRA_DEVICE, device?.serialNumber)
                context.startActivity(intent)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code triggers the reload, including cancel.
        if (requestCode == 100) loadBgData()
    }

    /**
     * Only stores the flag that the package guide has been seen; it does not start any screen.
     */
    private fun toGuidePageAndSetShowGuide() {
        SharePreManager.getInstance(this).setPackageDetectionShowed(true)
    }

    /**
     * Taps are ignored unless motion detection is on and the device is VIP. setState(1) and
     * toggle() run before the upload, so uploadDetectionInfo reads the new checked state. If the
     * tapped item is the only checked one, it is not unchecked; the retain dialog is shown
     * instead.
     */
    private fun onClickChooseView(view: CommonChooseItemView) {
        if (!DeviceSettingHelper.isMotionDetectOpen(device)) return
        if (!DeviceSettingHelper.isVip(device)) return
        if (!isLastCheckView(view)) {
            view.setState(1)
            view.toggle()
            uploadDetectionInfo(view.isChecked, getTypeByView(view))
        } else {
            showRetainItem()
        }


    }

    /**
     * Counts checked items in mAllCheckView and stops early once the count passes 1. Returns true
     * only when exactly one is checked and it is clickView. For example, if only item_pet is
     * checked and the user taps pet, this returns true. If pet and other are both checked, it
     * returns false.
     */
    private fun isLastCheckView(clickView: CommonChooseItemView): Boolean {
        var checkNum = 0
        var lastCheckView: CommonChooseItemView? = null
        for (view in mAllCheckView) {
            if (view.isChecked) {
                checkNum++
                lastCheckView = view
            }
            if (checkNum > 1) {
                return false
            }
        }
        return if (checkNum == 1 && lastCheckView == clickView) true else false
    }

    /**
     * Matches by comparison against the views found by id, and returns the detection key the
     * server uses for that item. A view outside these nine yields an empty string.
     */
    private fun getTypeByView(view: CommonChooseItemView): String {
        return when (view) {
            findViewById<CommonChooseItemView>(R.id.item_people) -> {
                "person"
            }

            findViewById<CommonChooseItemView>(R.id.item_pet) -> {
                "pet"
            }

            findViewById<CommonChooseItemView>(R.id.item_car_come) -> {
                "vehicle_enter"
            }

            findViewById<CommonChooseItemView>(R.id.item_car_leave) -> {
                "vehicle_out"
            }

            findViewById<CommonChooseItemView>(R.id.item_car_enter) -> {
                "vehicle_held_up"
            }

            findViewById<CommonChooseItemView>(R.id.item_package_exist) -> {
                "package_exist"
            }

            findViewById<CommonChooseItemView>(R.id.item_package_down) -> {
                "package_drop_off"
            }

            findViewById<CommonChooseItemView>(R.id.item_package_up) -> {
                "package_pick_up"
            }

            findViewById<CommonChooseItemView>(R.id.item_other) -> {
                "other"
            }

            else -> {
                ""
            }
        }
    }

    //不可以取消时的流程
    private fun showRetainItem() {
        // Shown instead of clearing the last category. Confirm switches local AI push off as a
        // whole and sends that false value. Cancel only dismisses, and the item stays checked.
        val dialog = CommonCornerDialog(this)
        dialog.setTitleText(R.string.receive_tips)
        dialog.dismissAfterRightClick = false
        dialog.setMessage(R.string.turn_off_push_tips)
        dialog.setLeftText(R.string.cancel)
        dialog.setRightText(R.string.confirm)
        dialog.setRightClickListener { v: View? ->
            findViewById<CommonSettingItemView>(R.id.switch_local_push).setSwitchCheck(false)
            val checked = findViewById<CommonSettingItemView>(R.id.switch_local_push).isChecked
            mViewModel.updatePushSwitch(checked, device!!.serialNumber)
            dialog.dismiss()
        }
        dialog.setLeftClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
    }

    //根据当前勾选项组装检测配置并上传
    private fun uploadDetectionInfo(isChecked: Boolean, type: String) {
        // Builds the full selection from every item's current checked state, not only the changed
        // one. Vehicle and package lists always start empty, and their tags are added in a fixed
        // order. Person, pet and other get an empty list only when checked. For example, with
        // car_come and car_leave checked, vehicle becomes ["vehicle_enter", "vehicle_out"].
        mNeedCheck = true
        val eventDetail = PersonDetectEntry.PersonEventEntry.DetailString()
        eventDetail.packageContent = mutableListOf()
        eventDetail.vehicle = mutableListOf()
        if (findViewById<CommonChooseItemView>(R.id.item_people).isChecked) {
            eventDetail.person = mutableListOf()
        }
        if (findViewById<CommonChooseItemView>(R.id.item_pet).isChecked) {
            eventDetail.pet = mutableListOf()
        }
        if (findViewById<CommonChooseItemView>(R.id.item_other).isChecked) {
            eventDetail.other = mutableListOf()
        }
        if (findViewById<CommonChooseItemView>(R.id.item_car_come).isChecked) {
            eventDetail.vehicle.add("vehicle_enter")
        }
        if (findViewById<CommonChooseItemView>(R.id.item_car_enter).isChecked) {
            eventDetail.vehicle.add("vehicle_held_up")
        }
        if (findViewById<CommonChooseItemView>(R.id.item_car_leave).isChecked) {
            eventDetail.vehicle.add("vehicle_out")
        }
        if (findViewById<CommonChooseItemView>(R.id.item_package_down).isChecked) {
            eventDetail.packageContent.add("package_drop_off")
        }
        if (findViewById<CommonChooseItemView>(R.id.item_package_exist).isChecked) {
            eventDetail.packageContent.add("package_exist")
        }
        if (findViewById<CommonChooseItemView>(R.id.item_package_up).isChecked) {
            eventDetail.packageContent.add("package_pick_up")
        }
        // The JSON string is only logged; enableDetection receives the entry object together with
        // the changed type and its new state.
        var detectStr = JSON.toJSONString(eventDetail)
        LogUtils.d(TAG, "uploadDetectionInfo=====toJSONString:$detectStr")

        mViewModel.enableDetection(
            isChecked,
            type, device!!.serialNumber, eventDetail
        )
    }

    /**
     * Lazy, so the ids are resolved on the first isLastCheckView call, after the layout is set.
     * All nine detection items take part in the last-item check.
     */
    private val mAllCheckView by lazy {
        arrayListOf<CommonChooseItemView>().apply {
            add(findViewById(R.id.item_people))
            add(findViewById(R.id.item_pet))
            add(findViewById(R.id.item_car_come))
            add(findViewById(R.id.item_car_leave))
            add(findViewById(R.id.item_package_down))
            add(findViewById(R.id.item_package_up))
            add(findViewById(R.id.item_other))
            add(findViewById(R.id.item_package_exist))
            add(findViewById(R.id.item_car_enter))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the notify_car_mark subscription made in addListeners.
        RxBus.getDefault().unregister(this)

    }
}
