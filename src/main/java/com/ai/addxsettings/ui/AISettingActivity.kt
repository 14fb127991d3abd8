/*
 * Shows one device's AI detection tiles in a two-column grid: person and pet always, plus vehicle
 * and package unless the device model reports B0. The flow runs from intent extras, through
 * initView and setSelectorItem to build the tiles, to LiveData observers in addListeners that
 * update them. Each switch change shows a loading state and calls updateEventObjectSwitch. The
 * mSwitchData observer then clears the loading state on success, or toggles the switch back on
 * other results. With the FROM extra set, it queries current settings on entry and opens
 * NotificationSettingActivity when leaving.
 */
package com.ai.addxsettings.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvovia.common.utils.IntentUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.fragment.PackageGuideFragment
import com.ai.addxsettings.viewmodel.AiViewModel
import com.ai.addxsettings.viewmodel.NotificationViewModel

/**
 * addListeners reads mAIViewModel, a lateinit set in initView, so initView must run before
 * addListeners or the access throws.
 */
class AISettingActivity : BaseToolBarActivity() {

    /**
     * Supplies two streams: query results through mDetectionData and switch request outcomes
     * through mSwitchData. It is also the target of every updateEventObjectSwitch call.
     */
    private lateinit var mAIViewModel: AiViewModel

    /**
     * Used here only by setInitInfo to call loadDetailDetection.
     */
    private lateinit var mViewModel: NotificationViewModel

    private lateinit var mDeviceViewModel: DeviceViewModel

    /**
     * These four flags seed each tile's switch through setSwitchCheck. They start from intent
     * extras, and a matching mDetectionData result overwrites one before its tile is refilled.
     */
    private var mIsPet = false

    private var mIsPerson = false

    private var mIsPackage = false

    private var mIsVehicle = false

    /**
     * Set from the FROM extra. When true, the screen shows a loading dialog and queries AI
     * settings at start, and both back paths open NotificationSettingActivity before finishing.
     */
    private var mIsLoad = false

    var device: DeviceBean? = null

    /**
     * Insertion order sets the tile order in the grid. Types never added, such as vehicle and
     * package on B0, return null on lookup, so observer results for them are skipped by the safe
     * calls.
     */
    var mSelectorList: LinkedHashMap<SelectorItem, View?> = linkedMapOf()

    /**
     * One constant per tile. The observers map the lowercase strings "person", "pet", "vehicle"
     * and "package" onto these constants.
     */
    enum class SelectorItem {
        Person,
        PET,
        PACKAGE,
        VEHICLE
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.ai_analysis)
    }

    override fun getLayoutId() = R.layout.activity_ai_settings

    /**
     * Order matters: view models and flags are set first, then the map keys are chosen, and only
     * then are the tiles inflated, because setSelectorItem reads both the flags and device.
     */
    override fun initView() {
        super.initView()
        mAIViewModel = ViewModelHelper.get(AiViewModel::class.java, this)
        mViewModel = ViewModelHelper.get(NotificationViewModel::class.java, this)
        mDeviceViewModel = ViewModelHelper.get(DeviceViewModel::class.java, this)
        // A missing extra leaves that switch off until a detection result arrives. The keys,
        // including "EXTRA_PACKGET_", must match what the launching screen puts.
        mIsPet = intent.getBooleanExtra("EXTRA_PET", false)
        mIsPerson = intent.getBooleanExtra("EXTRA_PERSON", false)
        mIsPackage = intent.getBooleanExtra("EXTRA_PACKGET_", false)
        mIsVehicle = intent.getBooleanExtra("EXTRA_VEHICLE", false)
        mIsLoad = intent.getBooleanExtra("FROM", false)
        // A non-null cast, so a missing DEVICE_BEAN extra throws here rather than leaving device
        // null.
        device = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        mSelectorList[SelectorItem.Person] = null
        mSelectorList[SelectorItem.PET] = null
        //B0 不显示车辆检测和包裹检测
        if (device?.deviceModel?.isB0()!!) {
            findViewById<TextView>(R.id.ai_text).setText(R.string.ai_filter_des2)
        } else {
            mSelectorList[SelectorItem.VEHICLE] = null
            mSelectorList[SelectorItem.PACKAGE] = null
        }

        // The dialog is dismissed by the first mDetectionData emission, including a null one.
        if (mIsLoad) {
            showLoadingDialog()
            mAIViewModel.queryAiEventInfo(false, listOf(device!!.serialNumber))
        }


        // Each tile is inflated with attachToRoot false and then added explicitly, so childCount
        // right after the add is its 1-based position. Odd positions (left column) get an end
        // margin and even ones (right column) a start margin; for example, the first tile has
        // count 1 and gets marginEnd.
        for (item in mSelectorList.keys) {
            val view = layoutInflater.inflate(
                R.layout.include_item_ai,
                findViewById<GridLayout>(R.id.grid_container),
                false
            )
            findViewById<GridLayout>(R.id.grid_container).addView(view)
            mSelectorList[item] = view
            val layoutParams = (view.findViewById<FrameLayout>(R.id.fl_item_container)
                .layoutParams as GridLayout.LayoutParams)
            if (findViewById<GridLayout>(R.id.grid_container).childCount % 2 == 0) {
                layoutParams.marginStart = resources.getDimension(R.dimen.dp_4).toInt()
            } else {
                layoutParams.marginEnd = resources.getDimension(R.dimen.dp_4).toInt()
            }

            //每个 item 占两列中的一列，宽度为屏幕宽度减去边距后的一半
            val columnWidth =
                (SizeUtils.getScreenWidth(this) - SizeUtils.dp2px(resources.getDimension(R.dimen.dp_16)) * 2 - SizeUtils.dp2px(
                    resources.getDimension(R.dimen.dp_3)
                ) * 2) / 2
            (view.findViewById<TextView>(R.id.tv_ic)).width = columnWidth
            // The hint under the title wraps in the same column, so a long one keeps the tile on the screen.
            (view.findViewById<TextView>(R.id.tv_pet)).width = columnWidth

            // Fills the icon, title, hint, switch state and change listener for this type.
            setSelectorItem(item, view)
        }
        // Mirrors onBackPressed, so the toolbar back arrow and the system back key return to the
        // same place.
        getMyToolBar().setOnLeftClickListener {
            if (mIsLoad) {
                val intent = Intent(getContext(), NotificationSettingActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device)
                getContext().startActivity(intent)
            }
            finish()
        }
        // Runs after the tiles exist and chooses whether the VIP banner is shown.
        setInitInfo()
    }

    override fun addListeners() {
        // first is the type key and third the enabled flag, cast to Boolean. The flag is stored,
        // then the tile is refilled so its switch shows the server value.
        mAIViewModel.mDetectionData.observe(this) {
            dismissLoadingDialog()
            it ?: return@observe
            when (it.first) {
                "person" -> {
                    mIsPerson = it.third as Boolean
                    mSelectorList[SelectorItem.Person]?.let { it1 ->
                        setSelectorItem(
                            SelectorItem.Person, it1
                        )
                    }
                }

                "package" -> {
                    mIsPackage = it.third as Boolean
                    mSelectorList[SelectorItem.PACKAGE]?.let { it1 ->
                        setSelectorItem(
                            SelectorItem.PACKAGE, it1
                        )
                    }
                }

                "pet" -> {
                    mIsPet = it.third as Boolean
                    mSelectorList[SelectorItem.PET]?.let { it1 ->
                        setSelectorItem(
                            SelectorItem.PET, it1
                        )
                    }
                }

                "vehicle" -> {
                    mIsVehicle = it.third as Boolean
                    mSelectorList[SelectorItem.VEHICLE]?.let { it1 ->
                        setSelectorItem(
                            SelectorItem.VEHICLE, it1
                        )
                    }
                }

            }
        }
        // second carries the request state for the type named by first, and is applied to that
        // tile's switch by checkitem.
        mAIViewModel.mSwitchData.observe(this) {
            when (it.first) {
                "person" -> {
                    checkitem(mSelectorList[SelectorItem.Person], it.second as RxViewModel.State)
                }

                "package" -> {
                    checkitem(mSelectorList[SelectorItem.PACKAGE], it.second as RxViewModel.State)
                }

                "pet" -> {
                    checkitem(mSelectorList[SelectorItem.PET], it.second as RxViewModel.State)
                }

                "vehicle" -> {
                    checkitem(mSelectorList[SelectorItem.VEHICLE], it.second as RxViewModel.State)
                }
            }
        }
        // Opens a screen by class name string, so the target activity must exist in the installed
        // app or the launch fails.
        findViewById<TextView>(R.id.go_buy_or_settings).setOnClickListener {
            val intent = Intent().apply {
                setClassName(getContext(), "com.ai.guard.vicohome.TierContrastActivity")
                putExtra("HIDE_BUY_BUTTON", false)
            }
            IntentUtils.startActivity(getContext(), intent)
        }
    }

    /**
     * A null view, as for a type with no tile, changes nothing. SUCCESS clears the loading state
     * and LOADING sets it. Any other state toggles the switch back to its previous position before
     * clearing loading.
     */
    private fun checkitem(sPerson: View?, state: RxViewModel.State) {
        when (state) {

            RxViewModel.State.SUCCESS -> {
                sPerson?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.setLoadingState(0)
            }

            RxViewModel.State.LOADING -> {
                sPerson?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.setLoadingState(1)
            }

            else -> {
                sPerson?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.toggle()
                sPerson?.findViewById<CommonSettingItemView>(R.id.switch_ai)?.setLoadingState(0)
            }

        }
    }

    /**
     * Non-VIP devices get a disabled switch before the branch fills the tile. Each branch
     * registers a listener that ignores its arguments and re-reads isChecked, sets loading state
     * 1, and sends the type string that the observers match.
     */
    private fun setSelectorItem(state: SelectorItem, view: View) {

        if (!DeviceSettingHelper.isVip(device)) {
            view.findViewById<CommonSettingItemView>(R.id.switch_ai).setItemEnable(false)
        }
        when (state) {
            SelectorItem.Person -> {
                view.findViewById<ImageView>(R.id.iv_ic)
                    .setImageResource(R.mipmap.setting_person)
                view.findViewById<TextView>(R.id.tv_ic)
                    .setText(R.string.notification_detection_people)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .setSwitchCheck(mIsPerson)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .switchItem
                    .setOnCheckedChangeListener { _, _ ->
                        val checked =
                            view.findViewById<CommonSettingItemView>(R.id.switch_ai).switchItem.isChecked
                        view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                            ?.setLoadingState(1)
                        device?.let {
                            mAIViewModel.updateEventObjectSwitch(
                                it.serialNumber,
                                checked,
                                "person"
                            )
                        }
                    }
            }

            SelectorItem.PET -> {
                view.findViewById<ImageView>(R.id.iv_ic)
                    .setImageResource(R.mipmap.setting_dog)
                view.findViewById<TextView>(R.id.tv_ic)
                    .setText(R.string.ai_pet)
                // Pet and package reuse tv_pet, which is visible only in their branches.
                view.findViewById<TextView>(R.id.tv_pet).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_pet).text = getString(R.string.ai_pet_hint)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .setSwitchCheck(mIsPet)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .switchItem
                    .setOnCheckedChangeListener { _, _ ->
                        val checked =
                            view.findViewById<CommonSettingItemView>(R.id.switch_ai).isChecked
                        view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                            ?.setLoadingState(1)
                        device?.let {
                            mAIViewModel.updateEventObjectSwitch(
                                it.serialNumber,
                                checked,
                                "pet"
                            )
                        }
                    }
            }

            SelectorItem.VEHICLE -> {
                view.findViewById<ImageView>(R.id.iv_ic)
                    .setImageResource(R.mipmap.setting_car)
                view.findViewById<TextView>(R.id.tv_ic)
                    .setText(R.string.ai_car)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .setSwitchCheck(mIsVehicle)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .switchItem
                    .setOnCheckedChangeListener { _, _ ->
                        val checked =
                            view.findViewById<CommonSettingItemView>(R.id.switch_ai).isChecked
                        view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                            ?.setLoadingState(1)
                        device?.let {
                            mAIViewModel.updateEventObjectSwitch(
                                it.serialNumber,
                                checked,
                                "vehicle"
                            )
                        }
                    }
            }

            SelectorItem.PACKAGE -> {
                view.findViewById<ImageView>(R.id.iv_ic)
                    .setImageResource(R.mipmap.library_package)
                view.findViewById<TextView>(R.id.tv_ic)
                    .setText(R.string.package_tag)
                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .setSwitchCheck(mIsPackage)


                // Here tv_pet becomes a blue 13sp link that opens the package guide. It works
                // apart from the switch.
                view.findViewById<TextView>(R.id.tv_pet).run {
                    visibility = View.VISIBLE
                    text = getString(R.string.user_guide_package)
                    setTextColor(Color.parseColor("#027AFF"))
                    textSize = 13F
                    setOnClickListener {
                        jumpToPage(PackageGuideFragment())
                    }
                }


                view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                    .switchItem
                    .setOnCheckedChangeListener { _, _ ->
                        //只有 首次按的 package 功能才走另一个逻辑，往后按不走
                        if (SharePreManager.getInstance(getContext()).firstOpenPackage) {
                            val checked =
                                view.findViewById<CommonSettingItemView>(R.id.switch_ai).isChecked
                            view.findViewById<CommonSettingItemView>(R.id.switch_ai)
                                ?.setLoadingState(1)
                            device?.let {
                                mAIViewModel.updateEventObjectSwitch(
                                    it.serialNumber,
                                    checked,
                                    "package"
                                )
                            }
                        } else {
                            //跳转到引导页
                            jumpToPage(PackageGuideFragment())
                            SharePreManager.getInstance(getContext())
                                .setFirstOpenPackage(true)
                        }
                    }
            }
        }
    }

    /**
     * Requests detection details for this user and device. The banner is hidden for VIP devices,
     * and for non-VIP devices it shows only when AppFuntionHelper allows VIP info.
     */
    private fun setInitInfo() {
        device?.let {
            mViewModel.loadDetailDetection(it.userId, it.serialNumber)
        }

        if (DeviceSettingHelper.isVip(device)) {
            findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.GONE
        } else {
            if (AppFuntionHelper.shouldShowVipInfo()) {
                findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.VISIBLE
                // Inserts the app name into the pay-first message. This TextView id differs from
                // the button id set on the next line.
                findViewById<TextView>(R.id.go_buy_or_go_settings).text =
                    getString(R.string.please_pay_vip_first, "VicoHome")
                findViewById<TextView>(R.id.go_buy_or_settings).setText(R.string.go_buy)
            } else {
                findViewById<LinearLayout>(R.id.notification_notifi_root).visibility = View.GONE
            }
        }
    }

    /**
     * With mIsLoad set, the notification settings screen is opened and this one finished.
     * super.onBackPressed still runs afterward in both cases.
     */
    override fun onBackPressed() {
        if (mIsLoad) {
            val intent = Intent(getContext(), NotificationSettingActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            getContext().startActivity(intent)
            finish()
        }
        super.onBackPressed()

    }

}
