/*
 * Shows a full-screen live-view side menu as a popup. The entries are integer codes chosen from
 * the device's capabilities and shown in a two-column grid by the nested adapter. Taps go to
 * AddxLiveOptListener callbacks, and their results update the tapped row's icon. The
 * preset-location entry hides the menu panel and shows a RockerPositionLayout in the same popup,
 * built on first use; its back callback brings the menu back. The constructor runs initView
 * straight away, so player, deviceBean, mContext and listener must be ready when the popup is
 * created.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.belvovia.common.ui.BaseRecycleView
import com.belvovia.common.ui.SpacesItemDecoration
import com.belvovia.common.utils.CommonUtil
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.util.ToastUtils
import com.ai.addxvideo.R

class LiveFullScreenMenuPopupWindow(
    var player: IAddxLiveView,
    var deviceBean: DeviceBean,
    val mContext: Context,
    var listener: AddxLiveOptListener,
) : PopupWindow(), View.OnClickListener {

    val TAG = "LiveFullScreenMenuPopupWindow"
    /**
     * The inflated content view; it also holds the rocker container that is looked up later.
     */
    private lateinit var rootView: View
    private lateinit var mAdapter: LiveMenuAdapter
    private lateinit var mLiveMenu: RelativeLayout
    /**
     * Assigned only inside showRockerPostion, so reading it before the preset-location entry is
     * first tapped throws UninitializedPropertyAccessException.
     */
    private lateinit var mRockerPositon: RockerPositionLayout
    /**
     * Stays null until the preset-location entry is first tapped; showRockerPostion uses the null
     * check to build the rocker layout only once, and showMenu skips hiding it while it is null.
     */
    private var mFrameRockerPosition: FrameLayout? = null

    init {
        initView()
    }

    private fun initView() {

        // Inflated without a parent, so the layout's root size is not applied; the popup's width
        // and height set below decide the size.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_fullscreen_menu, null)
        CommonUtil.hideNavKey(rootView)
        contentView = rootView
        rootView.findViewById<TextView>(R.id.close).setOnClickListener(this)
        // Two columns: a device supporting every feature gets the codes [3, 5, 2, 4, 6], laid out
        // as rows (3, 5), (2, 4), (6).
        rootView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).layoutManager =
            GridLayoutManager(mContext, 2)
        rootView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).addItemDecoration(
            SpacesItemDecoration(0, 0, SizeUtils.dp2px(9f), 0)
        )
        // The click handler captures this same list, so adapter position i maps straight to a menu
        // code.
        val list = createLiveOptMenuBy(deviceBean)
        // Casts player to IAddxView; a player that does not implement it makes construction throw
        // ClassCastException.
        mAdapter = LiveMenuAdapter(player as IAddxView, R.layout.item_live_fullscreen_pop_btn, list, listener)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intValue = list[i]
            val view1 = view.findViewById<ImageView>(R.id.iv_icon)
            LogUtils.d(TAG, "onItemClick======menu:$intValue")
            when (intValue) {
                // ring
                2 -> {
                    // While an alarm is already ringing, the popup only shows a toast and closes,
                    // and ring is not requested again.
                    if (player.isRinging) {
                        ToastUtils.showShort(R.string.alarm_playing)
                        dismiss()
                    } else {
                        // The popup closes before ring is requested; the callbacks still write
                        // into view1, the icon of the row in the closed popup, and into player.
                        dismiss()
                        listener.ring(object : AddxLiveOptListener.RingListener {
                            override fun callback(ret: Boolean, isOpen: Boolean) {
                                LogUtils.d(TAG, "fullscreen ring to exec callback --to refreshRingIconUI")
                                view1.setImageResource(R.mipmap.ring_focus_min)
                                player.refreshRingUI(ret, isOpen)
                                player.delayRecoverRing()
                            }

                            override fun ringEnd() {
                                LogUtils.d(TAG, "fullscreen ring to exec ringEnd")
                                view1.setImageResource(R.mipmap.ring_white)
                                player.refreshRingUI(false, false)
                            }
                        })
                    }
                }

                // motion tracking
                3 -> {
                    // Replaces the icon with a spinning loading drawable; the
                    // SportAutoTrackListener callback later puts back the tracking icon, tint and
                    // enabled/selected state.
                    loadingOptAni(view1)
                    // First argument false marks a user toggle, as opposed to the state query made
                    // while binding; the requested state is the negation of the icon view's
                    // isSelected.
                    listener.sportAuto(false, !view1.isSelected,
                        mAdapter.getSportAutoTrackListener(view)
                    )
                }

                // white light
                4 -> {
                    // The icon change is posted to the view's message queue, so the tint reads
                    // player.whiteLightOn when the posted block runs; refreshLightUI runs directly
                    // on the callback's thread.
                    listener.light { type, isOpen ->
                        view1?.post {
                            LogUtils.d("d","LIGHT_TYPE=======" + player.whiteLightOn)
                            view1.setImageResource(R.mipmap.light_white)
                            view1.imageTintList = ColorStateList.valueOf(mContext.resources.getColor(if (player.whiteLightOn) R.color.theme_color else R.color.white))
                        }
                        player.refreshLightUI(type, isOpen)
                    }
                }

                // preset location
                5 -> {
                    // Checks whether to show the preset-location guide dialog, swaps the menu for
                    // the rocker panel, and then reports that the panel was shown.
                    LiveHelper.checkShowPreLocationGuideDialog(mContext)
                    showRockerPostion()
                    RockerControlManager.getInstance().reportOnPreLocationShow(player as IAddxView)
                }

                // device info / settings
                6 -> {
                    listener.setting()
                }
            }
        }
        rootView.findViewById<BaseRecycleView>(R.id.recycle_view_menu).adapter = mAdapter
        // Fixed width of 222dp at full height; focusable so the popup takes touch and key input,
        // and outside touches do not close it.
        width = SizeUtils.dp2px(222f)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = false
        isFocusable = true
        mLiveMenu = rootView.findViewById(R.id.rl_menu)
        animationStyle = R.style.left_right_anim
        // Hides the navigation keys again when the popup closes, as was done on the content view
        // when it was inflated.
        setOnDismissListener { CommonUtil.hideNavKey(mContext) }
    }

    /**
     * Rebinds every row, which reruns convert and so sends a new motion-tracking state query for
     * that row.
     */
    fun refreshUI() {
        mAdapter.notifyDataSetChanged()
    }

    //TODO:Live   初始功能菜单朝向不同类型摄像机
    fun createLiveOptMenuBy(bean: DeviceBean): List<Int> {
        // The order of the checks fixes the grid order: motion tracking (admins only), preset
        // location, ring, white light, and settings last in every case. A device supporting only
        // alarms gets [2, 6].
        val list: MutableList<Int> = ArrayList()
        if (bean.isSupportSportAuto && bean.isAdmin) list.add(3)
        if (bean.isSupportRocker) list.add(5)
        if (bean.isSupportAlarm) list.add(2)
        if (bean.isSupportLight) list.add(4)
        list.add(6)
        return list
    }

    /**
     * Only the close button is wired to this listener; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.close -> this.dismiss()
        }

    }

    /**
     * Binds each integer menu code to an icon and a label; player supplies the ringing and
     * white-light state, and listener answers the motion-tracking query.
     */
    class LiveMenuAdapter(
        var player: IAddxView,
        layoutResId: Int,
        data: List<Int>,
        var listener: AddxLiveOptListener,
    ) :
        BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {


        override fun convert(helper: BaseViewHolder, menu: Int) {
            when (menu) {
                // sound
                1 -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.voice_black_notalk)
                    helper.convertView.findViewById<TextView>(R.id.tv_text)
                        .setText(R.string.sound)
                }
                // ring
                2 -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.ring_white)
                    // The red background is set when ringing and cleared with 0 otherwise, so a
                    // recycled row does not keep a stale background.
                    if (player.isRinging) {
                        helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                            ?.setBackgroundResource(R.drawable.bg_corners_60_red)
                    } else {
                        helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                            ?.setBackgroundResource(0)
                    }
                    helper.convertView.findViewById<TextView>(R.id.tv_text)
                        .setText(R.string.alert_buttom)
                }
                // motion tracking
                3 -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.rocker_white)
                    helper.convertView.findViewById<TextView>(R.id.tv_text)
                        .setText(R.string.motion_tracking)
                    // Each bind queries the current tracking state (first argument true); the
                    // answer comes back through the listener, which sets the row's tint and
                    // selected state.
                    listener.sportAuto(
                        true,
                        false,
                        getSportAutoTrackListener(helper.convertView)
                    )
                }
                // preset location
                5 -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                            .setImageResource(R.mipmap.prelocation_white)
                    helper.convertView.findViewById<TextView>(R.id.tv_text)
                            .setText(R.string.preset_location)
                }
                // white light
                4 -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.light_white)
                    (helper.convertView.findViewById<View>(R.id.iv_icon) as ImageView).imageTintList = ColorStateList.valueOf(mContext.resources.getColor(if (player.whiteLightOn) R.color.theme_color else R.color.white))
                    helper.convertView.findViewById<TextView>(R.id.tv_text)
                        .setText(R.string.white_light)
                }
                // device info / settings
                6 -> {
                    helper.convertView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(R.mipmap.setting_white)
                    helper.convertView.findViewById<TextView>(R.id.tv_text)
                        .setText(GlobalSwap.resConfig(R.string.device_info).configDevice())

                }
            }

        }

        /**
         * The callback is bound to one row view. Only isOpen affects the UI: it re-enables the
         * row, sets selected to isOpen, tints the icon with the theme color when open and white
         * when closed, and replaces any loading spinner with the tracking icon. ret and
         * isSportMoveMode are only logged.
         */
        fun getSportAutoTrackListener(view: View): AddxLiveOptListener.SportAutoTrackListener {
            return AddxLiveOptListener.SportAutoTrackListener { ret, isOpen, isSportMoveMode, stayTime ->
                LogUtils.d(
                    "LiveFullScreenMenuPopupWindow",
                    "getSportAutoTrackListener=====ret:$ret===isOpen:$isOpen==isSportMoveMode:$isSportMoveMode"
                )
                val view1 = view.findViewById<ImageView>(R.id.iv_icon)
                val view3 = view.findViewById<TextView>(R.id.tv_text)
                view.isEnabled = true
                view.isSelected = isOpen
                if (isOpen) {
                    view1.imageTintList = ColorStateList.valueOf(
                        view.context.resources.getColor(
                            R.color.theme_color
                        )
                    )
                } else {
                    view1.imageTintList = ColorStateList.valueOf(Color.WHITE)
                }
                view1.setImageResource(R.mipmap.sport_track_move)
                view3.setText(R.string.motion_tracking)
            }
        }


    }

    /**
     * The theme tint is applied before the drawable is swapped, so the spinner shows in the theme
     * color; it animates only if the drawable implements Animatable.
     */
    fun loadingOptAni(view: ImageView) {
        view.imageTintList = ColorStateList.valueOf(view.context.resources.getColor(R.color.theme_color))
        view.setImageResource(R.drawable.ic_svg_anim_loading)
        if (view.drawable is Animatable) {
            (view.drawable as Animatable).start()
        }
    }

    /**
     * Called from the rocker layout's back callback to return from the preset panel to the menu.
     */
    fun showMenu() {
        mLiveMenu.visibility = View.VISIBLE
        if (mFrameRockerPosition != null)
            mFrameRockerPosition?.visibility = View.GONE
    }

    fun showRockerPostion() {
        mLiveMenu.visibility = View.GONE
        // The rocker layout is created and added once; later taps just show the frame that already
        // exists.
        if (mFrameRockerPosition == null) {
            // Its back callback calls showMenu, which hides this frame and shows the menu panel
            // again.
            mRockerPositon = RockerPositionLayout(player as IAddxView, deviceBean, mContext, object : RockerPositionLayout.Listener {
                override fun back() {
                    showMenu()
                }

            })
            mFrameRockerPosition = rootView.findViewById(R.id.frame_rocker_position)
            mFrameRockerPosition?.addView(mRockerPositon)
        }
        mFrameRockerPosition?.visibility = View.VISIBLE
    }
}
