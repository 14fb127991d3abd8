/*
 * Plays a device's live video with zone overlays, in one of two modes chosen by mIsFullScreen. In
 * normal mode it only draws the zones passed to setZones on playZoneView over the video. In
 * full-screen mode it edits the single zone given to setEditZone: the user can rename it, reshape
 * it in aiView, delete it or save it. Changes are not stored here; save, delete and the save
 * dialog hand the zone to a ZoneOperaCallback, which must be set with setZoneOperaCallback first
 * or those actions do nothing.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvovia.common.ui.UiHelper
import com.belvovia.common.utils.EditTextUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.view.CustomerAiView
import com.ai.addxvideo.addxvideoplay.view.ZoneView

class ZoneAddxVideoView : AddxBaseVideoView {
    override var eventPlayerName: String = "activity_zone_player"

    private var playZoneView: ZoneView? = null
    private lateinit var mFullFunctionLayout: View
    private var tvZoneName: TextView? = null
    private var etZoneName: EditText? = null
    private var ivEditZoneName: ImageView? = null
    private var aiView: CustomerAiView? = null
    private var ivDelete: ImageView? = null
    /*新建区域返回箭头*/
    private var ivBack: ImageView? = null

    private var rlEditZoneName: View? = null
    private var llZOneName: View? = null
    private var ivCLoseEditZoneName: View? = null
    private var ivEditClear: View? = null
    private var ivZoneSave: ImageView? = null
    /**
     * The zone being edited in full screen. Only setEditZone sets it, and rename, save and discard
     * change it in place.
     */
    private var editZone: ZoneView.Zone? = null
    /**
     * Latest list from setZones. It is kept while in full screen so it can be drawn when the
     * normal layout is rebuilt.
     */
    private var mAllZone: List<ZoneView.Zone>? = null
    private var zoneOperaCallback: ZoneOperaCallback? = null
    /**
     * Point copies taken in setEditZone. The discard branch of the save dialog writes them back
     * into editZone.
     */
    private var mOldEditZonePoint: Array<ZoneView.ZonePoint?>? = null

    /**
     * The host implements this to store changes. onDelete comes from the delete button, onAdd from
     * a save when the zone id is -1000, and onUpdate from any other save; none of them fires
     * outside full screen.
     */
    interface ZoneOperaCallback {
        fun onDelete(zone: ZoneView.Zone)
        fun onAdd(zone: ZoneView.Zone)
        fun onUpdate(zone: ZoneView.Zone)
    }

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)


    override fun fullLayoutId(): Int {
        return R.layout.layout_webrtc_zone_full
    }

    override fun normalLayoutId(): Int {
        return R.layout.layout_webrtc_zone_normal
    }

    /**
     * Runs for each layout, so view fields are looked up again every time. In normal mode only
     * playZoneView is looked up, so the edit controls keep their earlier values, and the null-safe
     * listener setups below are skipped for controls that were never bound.
     */
    override fun onInitOrReloadUi(context: Context) {
        if (mIsFullScreen) {
            mFullFunctionLayout = mAddxVideoContentView.findViewById(R.id.full_funtions)
            playZoneView = mAddxVideoContentView.findViewById(R.id.player_zone_view)
            tvZoneName = mAddxVideoContentView.findViewById(R.id.tv_zone_name)
            etZoneName = mAddxVideoContentView.findViewById(R.id.et_zone_name)
            ivEditZoneName = mAddxVideoContentView.findViewById(R.id.iv_edit_zone_name)
            aiView = mAddxVideoContentView.findViewById(R.id.player_zone_edit_view)
            ivDelete = mAddxVideoContentView.findViewById(R.id.iv_delete)
            ivZoneSave = mAddxVideoContentView.findViewById(R.id.iv_zone_save)
            ivBack = mAddxVideoContentView.findViewById(R.id.iv_back)
            EditTextUtils.disableEmoji(etZoneName)
            ivEditClear = findViewById(R.id.iv_edit_clear)
            rlEditZoneName = findViewById(R.id.rl_edit_zone_name)
            llZOneName = findViewById(R.id.ll_zone_name)
            ivCLoseEditZoneName = findViewById(R.id.iv_close_edit_zone_name)

            setFullScreenRatio()
        } else {
            playZoneView = mAddxVideoContentView.findViewById(R.id.player_zone_view)

            // Sizes the player to the device's screen aspect ratio. dataSourceBean must already be
            // set, or the !! throws.
            UiHelper.setConstraintDimensionRatio(
                    (mAddxVideoContentView.findViewById<View>(R.id.player_zone_view).parent as ConstraintLayout),
                    R.id.player_zone_view,
                    DeviceUtil.getDeviceScreenRatio(dataSourceBean!!)
            )
        }
        // The full-screen toggle is hidden in both modes.
        fullScreenBtn?.visibility = View.GONE
        startBtn = mAddxVideoContentView.findViewById(R.id.start)
        startBtn?.setOnClickListener(this)
        loadingLayout = mAddxVideoContentView.findViewById(R.id.loading)

        ivDelete?.setOnClickListener {
            if (editZone != null && zoneOperaCallback != null && mIsFullScreen) {
               zoneOperaCallback?.onDelete(editZone!!)
            }
        }
        // Leaves without asking if the edited name is blank, or if it equals the label text and
        // aiView reports no shape change. Any other state opens the save dialog. The label is set
        // by setEditZone and by closing the name editor.
        ivBack?.setOnClickListener {
            if (StringUtils.isSpace(etZoneName?.text.toString().trim())
                    || (etZoneName?.text.toString().trim() == tvZoneName?.text.toString()
                            && !aiView!!.isChanged())) {
                backToNormal()
            } else {
                showSaveChangeDialog()
            }
        }
        // Swaps the name label for the editor and puts the cursor after the last character.
        ivEditZoneName?.setOnClickListener {
            rlEditZoneName?.visibility = View.VISIBLE
            etZoneName?.text?.let { text ->
                etZoneName?.setSelection(text.length)
            }
            llZOneName?.visibility = View.INVISIBLE
            ivCLoseEditZoneName?.visibility = View.VISIBLE
        }
        // Copies the trimmed editor text into the label, which the back button compares against.
        ivCLoseEditZoneName?.setOnClickListener {
            rlEditZoneName?.visibility = View.INVISIBLE
            llZOneName?.visibility = View.VISIBLE
            ivCLoseEditZoneName?.visibility = View.INVISIBLE
            tvZoneName?.text = etZoneName?.text.toString().trim()
        }

        ivEditClear?.setOnClickListener {
            etZoneName?.setText("")
            tvZoneName?.setText("")
        }

        // A blank name shows a toast and nothing is sent. The trimmed name is written into
        // editZone before the callback, so the host gets the renamed zone. This handler does not
        // leave edit mode itself.
        ivZoneSave?.setOnClickListener {
            if (editZone != null) {
                if (StringUtils.isSpace(etZoneName?.text.toString().trim())) {
                    ToastUtils.showShort(R.string.name_required)
                    return@setOnClickListener
                }
                if (zoneOperaCallback == null || !mIsFullScreen) {
                    return@setOnClickListener
                }
                val zoneName = etZoneName?.text.toString().trim()
                editZone!!.setZoneName(zoneName)
                // a zone id of -1000 marks a zone that has not been saved yet
                if (editZone!!.getZoneId() == -1000) {
                    zoneOperaCallback?.onAdd(editZone!!)
                } else {
                   zoneOperaCallback?.onUpdate(editZone!!)
                }
            }
        }
        // Redraws the stored zones once back in normal mode, including zones passed to setZones
        // while in full screen.
        if (mAllZone != null && !mIsFullScreen) {
            playZoneView?.setZones(mAllZone!!)
        }
    }

    private fun showSaveChangeDialog() {
        val dialog = CommonCornerDialog(context)
        dialog.setMessage(R.string.change_not_save)
        dialog.setLeftText(R.string.no)
        dialog.setRightText(R.string.yes)
        // The dialog stays open after Yes so that the blank-name check below can keep it showing.
        // dismiss is called explicitly at the end of the handler.
        dialog.dismissAfterRightClick = false
        dialog.setLeftClickListener {
            /*未保存直接返回*/
            LogUtils.d("ZoneAddxVideoView", "showSaveChangeDialog---left cancel")
            // Discard: restores the point copies from setEditZone and hands the zone back to
            // aiView before leaving, so the view shows the reverted shape.
            editZone?.let {
                it.setZonePoints(mOldEditZonePoint)
            }
            aiView?.setZone(editZone)
            backToNormal()
        }
        dialog.setRightClickListener {
            // With a blank name the handler returns before dismiss, so the dialog stays up. A new
            // zone (id -1000) goes to onAdd without leaving edit mode; an existing zone goes to
            // onUpdate and then backToNormal. Without a callback, or outside full screen, the
            // dialog just closes.
            if (zoneOperaCallback != null && mIsFullScreen) {
                if (StringUtils.isSpace(etZoneName?.text.toString().trim())) {
                    ToastUtils.showShort(R.string.name_required)
                    return@setRightClickListener
                }
                val zoneName = etZoneName?.text.toString().trim()
                LogUtils.d("ZoneAddxVideoView", "zone name is :$zoneName")
                editZone?.let {
                    it.setZoneName(zoneName)
                    if (it.getZoneId() == -1000) {
                        zoneOperaCallback?.onAdd(it)
                    } else {
                        zoneOperaCallback?.onUpdate(it)
                        backToNormal()
                    }
                }
            }
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Idle: the start button is shown, while the spinner, error view and zone overlay are hidden.
     * The pending startBtnAction is removed from this view's queue.
     */
    override fun changeUIToIdle() {
        super.changeUIToIdle()
        if (loadingLayout != null) {
            loadingLayout?.visibility = View.INVISIBLE
        }
        if (startBtn != null) {
            startBtn?.visibility = View.VISIBLE
        }
        removeCallbacks(startBtnAction)
        errorLayout?.visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_zone_container)?.visibility = View.INVISIBLE
    }

    /**
     * Connecting: the spinner is shown, while the start button, error view and zone overlay are
     * hidden.
     */
    override fun changeUIToConnecting() {
        LogUtils.d("ZoneAddxVideoView", "changeUIToConnecting, mIsFullScreen= $mIsFullScreen")
        super.changeUIToConnecting()
        if (loadingLayout != null) {
            loadingLayout?.visibility = View.VISIBLE
        }
        if (startBtn != null) {
            startBtn?.visibility = View.INVISIBLE
        }
        errorLayout?.visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_zone_container)?.visibility = View.INVISIBLE
    }

    /**
     * Playing: the zone container becomes visible, so zones appear only while the video plays.
     */
    override fun changeUIToPlaying() {
        LogUtils.d("ZoneAddxVideoView", "changeUIToPlaying, mIsFullScreen= $mIsFullScreen")
        super.changeUIToPlaying()
        if (loadingLayout != null) {
            loadingLayout?.visibility = View.INVISIBLE
        }
        if (startBtn != null) {
            startBtn?.visibility = View.INVISIBLE
        }
        errorLayout?.visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_zone_container)?.visibility = View.VISIBLE
    }

    /**
     * Both modes store the list. Only normal mode draws it at once; in full screen, drawing waits
     * for the next normal-mode onInitOrReloadUi.
     */
    fun setZones(zones: List<ZoneView.Zone>) {
        if (mIsFullScreen) {
            mAllZone = zones
        } else {
            mAllZone = zones
            playZoneView?.setZones(zones)
        }
    }

    /**
     * The aiView and name-field calls take effect only after the full-screen layout has been
     * bound; otherwise the null-safe calls are skipped.
     */
    fun setEditZone(zone: ZoneView.Zone) {
        editZone = zone

        // keep a copy of the original points so that unsaved edits can be reverted
        val zonePoints: Array<ZoneView.ZonePoint?> = arrayOfNulls(zone.getZonePoints().size)
        // Each slot gets a new ZonePoint with the same x and y. For example, a 4-point zone gives
        // 4 separate copies, so later changes to the zone's own point objects leave the snapshot
        // unchanged.
        if (zone.getZonePoints() != null) {
            var i = 0
            for (zonePoint in zone.getZonePoints()) {
                 val point = ZoneView.ZonePoint().apply {
                     this.x = zonePoint.x
                     this.y = zonePoint.y
                 }
                zonePoints[i] = point
                i++
            }
        }
        mOldEditZonePoint = zonePoints

        aiView?.setZone(zone)
        tvZoneName?.setText(zone.getZoneName())
        etZoneName?.setText(zone.getZoneName())
    }

    /**
     * Holds one callback; a later call replaces the earlier one.
     */
    fun setZoneOperaCallback(zoneOperaCallback: ZoneOperaCallback) {
        this.zoneOperaCallback = zoneOperaCallback
    }

}
