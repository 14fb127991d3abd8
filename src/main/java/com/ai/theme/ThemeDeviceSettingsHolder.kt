/*
 * Drives a device settings screen whose views come from a layout and whose setting tiles are built
 * at runtime, keyed by integer click types. onCreate must run first: it stores the context and
 * root view, inflates the tiles into the group_sport flexbox, and records them and the fixed rows
 * in mSportMap. Later calls fill these views with data: setDeviceBaseInfo, then
 * setSettingConfigData, which reads the stored baseInfo. setItemVisibleOrNot shows or hides
 * entries and lays out the tile grid. Clicks forward their key to the listener set through
 * setOnItemClickListener, and pull-to-refresh forwards to the refresh listener.
 */
package com.ai.theme

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.themeMain.R
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.theme.ThemeClickType
import com.ai.addxbase.theme.ThemeSettingsViewBase
import com.ai.addxbase.view.BatteryView
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxbase.view.refreshview.AddxPullToRefreshScollView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

class ThemeDeviceSettingsHolder : ThemeSettingsViewBase() {
    /**
     * Set in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    private lateinit var mContext: Context
    private lateinit var content: View
    private lateinit var mListener: OnItemClickListener
    /**
     * Maps each click-type key to its view, covering both inflated tiles and rows found in the
     * layout; the click, visibility and AP-mode logic all iterate this map.
     */
    private lateinit var mSportMap: HashMap<Int, View>
    /**
     * The four group containers whose visibility setItemVisibleOrNot derives from their visible
     * children.
     */
    private lateinit var parent: MutableSet<View>
    /**
     * Only the first refresh request is delayed; see setRefreshing.
     */
    private var isFirstLoad = true

    /**
     * Half the screen width minus 20dp, worked out once on first use after onCreate. For example,
     * a 1080px screen at density 3 gives 540 − 60 = 480px per tile.
     */
    private val mSingleItemWidth: Int by lazy {
        SizeUtils.getScreenWidth(mContext) / 2 - SizeUtils.dp2px(20f)
    }
    private val mFullItemWidth: Int by lazy {
        SizeUtils.getScreenWidth(mContext)
    }

    /**
     * Written only by setDeviceBaseInfo; setSettingConfigData reads isAdmin and devicePushString
     * from it, so that call must come first.
     */
    private lateinit var baseInfo: BaseInfo

    override fun getLayoutId(): Int {
        return R.layout.activity_device_setting_main_theme
    }

    override fun setDeviceBaseInfo(info: BaseInfo) {
        baseInfo = info
        content.findViewById<BatteryView>(R.id.iv_device_power).alpha = info.baseInfoAlpha
        content.findViewById<TextView>(R.id.tv_device_power).alpha = info.baseInfoAlpha
        content.findViewById<LinearLayout>(R.id.ll_wifi_container).alpha = info.baseInfoAlpha
        content.findViewById<LinearLayout>(R.id.device_state_container).alpha = info.baseInfoAlpha
        content.findViewById<LinearLayout>(R.id.device_position).alpha = info.baseInfoAlpha

        content.findViewById<TextView>(R.id.tv_weaknet).text = info.deviceWeakNetText
        content.findViewById<TextView>(R.id.tv_unbind_device).text = info.deviceDeleteText
        info.moreSettingResId?.let {
            content.findViewById<CommonSettingItemView>(R.id.device_more_settings).setContentText(
                GlobalSwap.resConfig(it).config()
            )
        }
        info.moreSettingIcon?.let {
            content.findViewById<CommonSettingItemView>(R.id.device_more_settings).titleIcon.setImageResource(it)
        }
        if (!info.deviceName.isNullOrBlank()) {
            content.findViewById<TextView>(R.id.tv_device_name).text = info.deviceName
        }
        if (!info.supportBattery) {
            content.findViewById<BatteryView>(R.id.iv_device_power).visibility = View.GONE
            content.findViewById<TextView>(R.id.tv_device_power).visibility = View.GONE
        } else {
            content.findViewById<TextView>(R.id.tv_device_power).visibility = View.VISIBLE
            content.findViewById<BatteryView>(R.id.iv_device_power).apply {
                visibility = View.VISIBLE
                setCharging(info.charging, info.batteryLevel)
            }

            // 电池电量
            content.findViewById<TextView>(R.id.tv_device_power).text = "${info.batteryLevel}%"
        }
        // wifi
        content.findViewById<ImageView>(R.id.iv_device_signal_strength)
            .setImageLevel(info.calculateSignalLevel)
        // Signal level 0 maps to no signal, 1 to weak, 2 to good, and any other value, including
        // negative ones, to strong.
        content.findViewById<TextView>(R.id.wifi_status)
            .setText(
                mContext.getString(
                    R.string.wifi_state,
                    mContext.getString(
                        when (info.calculateSignalLevel) {
                            0 -> R.string.no_wifi_signal
                            1 -> R.string.weak
                            2 -> R.string.good
                            else -> R.string.strong
                        }
                    )
                )
            )

        // 设备状态
        content.findViewById<TextView>(R.id.tv_device_statue)
            .setText(mContext.getString(R.string.device_state, info.stateString))

        // The guest row is made visible only when share text exists; a later null does not hide it
        // again.
        info.deviceShareUserString?.let {
            content.findViewById<CommonSettingItemView>(R.id.ll_panel_guest).let { guestView ->
                guestView.setContentText(it)
                guestView.visibility = View.VISIBLE
            }
        }

        if (!info.locationName.isNullOrBlank()) {
            content.findViewById<TextView>(R.id.tv_position)
                .setText("${mContext.getString(R.string.location_setting)}: ${info.locationName}")
        }
        info.deviceIcon?.let {
            Glide.with(mContext)
                .load(it)
                .placeholder(R.mipmap.ic_camera_place_holder_big)
                .into(content.findViewById<ImageView>(R.id.iv_icon))
        }

        content.findViewById<LinearLayout>(R.id.device_setting_weaknet).setVisibility(
            if (info.showMainThemeWeakNet) View.VISIBLE else View.GONE
        )

        content.findViewById<CommonSettingItemView>(R.id.cc_sd_management)
            .setDescText(info.sdcardManageDesc)

        // AP-connection mode is applied after all fields are filled, so the dimming it sets wins
        // over the alpha values above.
        if (baseInfo.isApConn) {
            setApConnState()
        }
    }

    /**
     * Dims each entry whose key is in TYPE_AP_CONN to 0.4 and replaces its click listener, so
     * those keys open the notice dialog instead of reaching mListener. It also hides the wifi and
     * position rows and pins the state container to the top.
     */
    fun setApConnState() {
        for ((key, value) in mSportMap) {
            if (ThemeClickType.TYPE_AP_CONN.contains(key)) {
                value.alpha = 0.4f
                value.setOnClickListener {
                    showDialog()
                }
            }
        }
        content.findViewById<LinearLayout>(R.id.ll_wifi_container).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.device_position).visibility = View.GONE
        content.findViewById<LinearLayout>(R.id.device_state_container).gravity = Gravity.TOP
    }

    private var loginDialog: NotificationDialog? = null

    /**
     * Creates the dialog lazily on first use and re-shows the same instance after that. It is not
     * cancelable, so only its button or a dismiss closes it.
     */
    private fun showDialog() {
        if (loginDialog == null) {
            loginDialog = NotificationDialog(mContext).apply {
                setCancelable(false)
                setMessage(mContext.getString(R.string.setting_ap_change))
                setOnButtonClickedListener { loginDialog!!.dismiss() }
                setOnDismissListener { loginDialog!!.dismiss() }
                show()
            }
        } else {
            loginDialog!!.show()
        }
    }


    /**
     * Each lookup uses a safe call, so keys missing from mSportMap are skipped quietly.
     */
    override fun setSettingConfigData(info: SettingConfigInfo) {
        mSportMap[2001]?.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
            ?.text = info.motionString

        mSportMap[2013]?.findViewById<FrameLayout>(R.id.ll_container)?.let {
            // Keeps the first child, which holds the value text, and removes the icons added by an
            // earlier call, so repeated updates do not stack icons.
            it.removeViews(1, it.childCount - 1)
            it.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
                .text = if (info.aiPushIcons.isNullOrEmpty()) mContext.getString(R.string.not_open) else ""
            info.aiPushIcons.forEachIndexed { index, i ->
                it.addView(createImageView(index).apply {
                    // Icons are drawn at full opacity for admins and at 0.4 for everyone else.
                    alpha = if (baseInfo.isAdmin) 1f
                    else 0.4f
                    setImageResource(i)
                })
            }
        }
        mSportMap[2002]?.findViewById<FrameLayout>(R.id.ll_container)?.let {
            it.removeViews(1, it.childCount - 1)
            it.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
                .text = baseInfo.devicePushString
            // Notification icons are drawn only when there is no push text, so text and icons
            // never show together.
            if (TextUtils.isEmpty(baseInfo.devicePushString)) {
                info.notificationIcons.forEachIndexed { index, i ->
                    it.addView(createImageView(index).apply {
                        alpha = if (baseInfo.isAdmin) 1f
                        else 0.4f
                        setImageResource(i)
                    })
                }
            }
        }

        mSportMap[2003]?.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
            ?.text = info.activityZoneString
        mSportMap[2005]?.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
            ?.text = info.sleepString
        mSportMap[2017]?.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
            ?.text = info.doorbellString
        mSportMap[2018]?.findViewById<AppCompatTextView>(R.id.tv_right_block_value)
            ?.text = info.deviceCallString
    }

    /**
     * Stacks icons from the right edge: each is end-aligned with a margin of index × 12dp. Index 0
     * sits flush right, and index 2 sits 24dp in from the right.
     */
    private fun createImageView(index: Int): ImageView {
        return ImageView(mContext).apply {
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.END
                marginEnd = (index) * SizeUtils.dp2px(12f)
            }
            layoutParams = lp
        }
    }

    override fun setFirewearRedPointVisiblity(invisible: Int) {
        content.findViewById<CommonSettingItemView>(R.id.device_info)
            .setRedPointVisible(invisible)
    }

    override fun setRefreshing(refresh: Boolean) {
        LogUtils.d(TAG, "setRefreshing : $refresh")
        val scrollView = content.findViewById<AddxPullToRefreshScollView>(R.id.refresh_scroll_view)
        // A refresh request while already refreshing ends the refresh instead of starting another,
        // so a repeated true acts as a toggle.
        if (refresh) {
            if (scrollView.isRefreshing) {
                scrollView.onRefreshComplete()
            } else {
                if (isFirstLoad) {
                    // The first refresh is posted with a 200ms delay; later ones are only posted
                    // to run after the current frame.
                    scrollView.postDelayed({ scrollView.setRefreshing() }, 200L)
                    isFirstLoad = false
                } else {
                    scrollView.post { scrollView.setRefreshing() }
                }
            }
        } else {
            scrollView.post { scrollView.onRefreshComplete() }
        }
    }

    override fun setItemVisibleOrNot(itemInfos: HashSet<Int>) {
        LogUtils.d(TAG, "visible info $itemInfos")
        // Collects the parents of visible items so that each group container can be hidden when
        // none of its children are visible.
        val tempparent = mutableSetOf<View>()
        for ((key, view) in mSportMap) {
            if (itemInfos.contains(key)) {
                view.visibility = View.VISIBLE
                // Parents that are not a View, or are null, are logged and left out; such a
                // parent's group stays hidden.
                val itemParent = view.parent as? View
                if (itemParent != null) {
                    tempparent.add(itemParent)
                } else {
                    LogUtils.d(TAG, "item parent null : $key")
                }
            } else {
                view.visibility = View.GONE
            }
        }

        for (v in parent) {
            if (tempparent.contains(v)) {
                v.visibility = View.VISIBLE
            } else {
                v.visibility = View.GONE
            }
        }

        // The width is reset for every visible tile, so a tile widened by an earlier call goes
        // back to half width.
        if (content.findViewById<FlexboxLayout>(R.id.group_sport).visibility == View.VISIBLE) {
            val childCount =
                content.findViewById<FlexboxLayout>(R.id.group_sport).childCount
            var count = 0
            var noFullChild: View? = null
            // 获取视图
            for (i in 0 until childCount) {
                val child =
                    content.findViewById<FlexboxLayout>(R.id.group_sport).getChildAt(i)
                if (child.visibility == View.VISIBLE) {
                    // The cast works because createAndAddSportItems inflates tiles with
                    // group_sport as parent, which gives them Flexbox layout params.
                    count++
                    val lp = child.layoutParams as FlexboxLayout.LayoutParams
                    lp.width = mSingleItemWidth
                    noFullChild = child
                }
            }

            // 最后一个 单独占行
            if (count % 2 == 1) {
                val lp = noFullChild?.layoutParams as FlexboxLayout.LayoutParams
                lp.width = mFullItemWidth
            }
        }
    }

    override fun shouldShowDetailSettingsUI(): Boolean = true
    override fun onCreate(context: Context, content: View) {
        mContext = context
        this.content = content
        mSportMap = HashMap()
        // The order of insertion here sets the order of the tiles in the flexbox grid.
        mSportMap[2001] = createAndAddSportItems(
            R.mipmap.setting_sport,
            R.string.motion_detection
        )
        mSportMap[2013] = createAndAddSportItems(R.mipmap.setting_ai, R.string.ai_analysis)
        mSportMap[2002] = createAndAddSportItems(
            R.mipmap.setting_notify,
            R.string.notification_setting
        )
        mSportMap[2003] =
            createAndAddSportItems(R.mipmap.setting_zone, R.string.activity_zones)
        mSportMap[2004] = createAndAddSportItems(
            R.mipmap.setting_sdcard_video,
            R.string.sdcard_7_24
        )
        mSportMap[2005] =
            createAndAddSportItems(R.mipmap.setting_sleep, R.string.sleep_setting)
        mSportMap[2017] =
            createAndAddSportItems(R.mipmap.setting_doorbell, R.string.setting_db_remove)
        mSportMap[2018] =
            createAndAddSportItems(R.mipmap.setting_device_call, R.string.setting_call_switch)

        mSportMap[2019] =
            createAndAddSportItems(R.mipmap.setting_device_ring, R.string.chime_setting_title)

        // These keys map to rows that already exist in the layout rather than to inflated tiles;
        // they share the same click and visibility handling.
        mSportMap[2006] =
            content.findViewById(R.id.device_info)
        mSportMap[2007] =
            content.findViewById(R.id.cc_sd_management)
        mSportMap[2008] =
            content.findViewById(R.id.device_light)
        mSportMap[2009] =
            content.findViewById(R.id.device_voice)
        mSportMap[2010] =
            content.findViewById(R.id.cc_device_senior_setting)
        mSportMap[2011] =
            content.findViewById(R.id.rl_share_device)
        mSportMap[2012] =
            content.findViewById(R.id.tv_unbind_device)
        mSportMap[2015] =
            content.findViewById(R.id.ll_panel_guest)
        mSportMap[2016] =
            content.findViewById(R.id.device_more_settings)
        mSportMap[2020] =
            content.findViewById(R.id.device_auto_on)

        parent = mutableSetOf()
        parent.add(content.findViewById(R.id.group_sport))
        parent.add(content.findViewById(R.id.group_device_fireware))
        parent.add(content.findViewById(R.id.group_device_light))
        parent.add(content.findViewById(R.id.group_settings))

        for ((key, value) in mSportMap) {
            // Forwards the view and its key. mListener must be set through setOnItemClickListener
            // before the first click, since an unset lateinit throws.
            value.setOnClickListener {
                mListener.onClickListener(it, key)
            }
        }
        content.findViewById<RelativeLayout>(R.id.rl_deviceinfo_head).setOnClickListener {
            // The header is not in mSportMap, so visibility and AP-mode changes never touch it;
            // its clicks always report 2051.
            mListener.onClickListener(it, 2051)
        }
        content.findViewById<AddxPullToRefreshScollView>(R.id.refresh_scroll_view)
            .setOnRefreshListener {
                LogUtils.d(TAG, "onRefresh")
                // Needs setRefreshListener to have been called before the first pull, for the same
                // lateinit reason.
                mRefreshListener.onRefresh()
            }
    }

    private fun createAndAddSportItems(
        @DrawableRes icon: Int,
        @StringRes name: Int,
        @StringRes contentValue: Int? = null
    ): View {
        val inflater = LayoutInflater.from(mContext)
        val item =
            inflater.inflate(R.layout.item_setting_item_theme_main, content.findViewById<FlexboxLayout>(R.id.group_sport), false)
        item.findViewById<ImageView>(R.id.iv_ic).setImageResource(icon)
        item.findViewById<AppCompatTextView>(R.id.tv_ic).setText(name)
        // Every call in onCreate leaves out contentValue, so initial value text comes only from
        // setSettingConfigData.
        if (contentValue != null) {
            item.findViewById<AppCompatTextView>(R.id.tv_right_block_value).setText(contentValue)
        }
        content.findViewById<FlexboxLayout>(R.id.group_sport).addView(item)
        return item
    }

    private lateinit var mRefreshListener: OnRefreshListener
    override fun setRefreshListener(listener: OnRefreshListener) {
        mRefreshListener = listener
    }

    override fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    /**
     * Dismisses any dialog that is still showing and empties the map. The views themselves stay
     * referenced by content and parent.
     */
    override fun onDestroy() {
        loginDialog?.dismiss()
        mSportMap.clear()
    }

    companion object {
        private const val TAG = "ThemeDeviceSettingsHolder"
    }
}
