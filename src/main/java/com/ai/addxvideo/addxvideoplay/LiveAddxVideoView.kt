/*
 * Extends the base player view with device controls and keeps their last known state in the view.
 * Siren and white light go through the view's player, and their results are posted to the view's
 * thread before the listener hears them. Motion tracking goes through the cloud user config and
 * also updates the cached device config and RockerControlManager. The full-screen menu reads
 * mRinging and mWhiteLightOn through IAddxLiveView and writes them back with refreshRingUI and
 * refreshLightUI. Rocker moves are forwarded to RockerControlManager with the device serial
 * number.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import com.a4x.player.A4xCommonEntity
import com.ai.addx.model.UserConfigBean
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.DeviceConfigHelp
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.view.RockerView
import com.belvovia.common.utils.LogUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The live view: the base player plus the device controls of its full-screen menu (siren, motion
 * tracking, white light, settings) and the PTZ rocker.
 */
open class LiveAddxVideoView : AddxBaseVideoView, IAddxLiveView, AddxLiveOptListener,
    RockerView.OnRockerPositionChangeListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @JvmField
    var liveFullScreenMenuWindow: LiveFullScreenMenuPopupWindow? = null

    /**
     * True only after refreshRingUI saw a successful start; mRingEndAction clears it again.
     */
    private var mRinging = false
    private var mWhiteLightOn = false

    /**
     * One shared Runnable, so delayRecoverRing can cancel a pending reset before posting a new
     * one.
     */
    private val mRingEndAction = Runnable { refreshRingUI(false, false) }

    override fun normalLayoutId(): Int = R.layout.layout_webrtc_player_normal

    override fun fullLayoutId(): Int = R.layout.layout_webrtc_player_full

    /**
     * The open full-screen menu, if any.
     */
    fun getLiveFullScreenMenuWindow(): LiveFullScreenMenuPopupWindow? = liveFullScreenMenuWindow

    /**
     * On success the listener hears (true, true) and then ringEnd after RING_TIME. ring itself
     * leaves mRinging unchanged; refreshRingUI is what sets it.
     */
    override fun ring(ringListener: AddxLiveOptListener.RingListener) {
        iAddxPlayer?.setAlarm(object : A4xCommonEntity.IPlayerCallback {
            override fun onComplete(data: Any?) {
                // post runs the listener on the view's thread, whatever thread the player calls
                // back on.
                post {
                    ringListener.callback(true, true)
                    postDelayed({ ringListener.ringEnd() }, RING_TIME)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                post { ringListener.callback(false, false) }
            }
        })
    }

    /**
     * With isInit the cached tracking state is only reported; otherwise tracking is switched to
     * isSelected on the cloud and the result reported.
     */
    override fun sportAuto(isInit: Boolean, isSelected: Boolean, sportAutoTrackListener: AddxLiveOptListener.SportAutoTrackListener) {
        val sn = dataSourceBean?.serialNumber ?: return
        if (isInit) {
            // Reports the cached config without a network call; every callback in this method
            // passes false and 0 for the last two arguments.
            sportAutoTrackListener.callback(true, DeviceConfigHelp.isSportTrackOpen(DeviceConfigHelp.getCacheConfigOrNull(sn)), false, 0)
            return
        }
        val config = UserConfigBean()
        config.serialNumber = sn
        // The cloud config stores tracking as 1 for on and 0 for off.
        config.motionTrack = if (isSelected) 1 else 0
        ApiClient.getInstance().updateUserConfig(config)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BaseResponse ->
                val ok = response.result >= 0
                // A result of 0 or more counts as success, and the local cache is updated so a
                // later isInit call reports the new state.
                if (ok) DeviceConfigHelp.getCacheConfigOrNull(sn)?.motionTrack = config.motionTrack
                RockerControlManager.getInstance().setSportTrackState(this, isSelected, ok, response.msg, false)
                // On failure the reported state is !isSelected; for example, a request to enable
                // tracking that fails reports false.
                sportAutoTrackListener.callback(ok, if (ok) isSelected else !isSelected, false, 0)
            }, { e: Throwable ->
                RockerControlManager.getInstance().setSportTrackState(this, isSelected, false, e.toString(), false)
                sportAutoTrackListener.callback(false, !isSelected, false, 0)
            })
    }

    override fun light(listener: AddxLiveOptListener.Listener) {
        // This is a toggle: it asks for the opposite of the current state, and mWhiteLightOn
        // changes only when the player confirms.
        val open = !mWhiteLightOn
        iAddxPlayer?.setWhiteLight(open, object : A4xCommonEntity.IPlayerCallback {
            override fun onComplete(data: Any?) {
                post {
                    mWhiteLightOn = open
                    listener.callback(true, open)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // On error the listener gets the unchanged state.
                post { listener.callback(false, mWhiteLightOn) }
            }
        })
    }

    override fun setting() {
        dataSourceBean?.let { mVideoCallBack?.onToSetting(it) }
    }

    override fun isRinging(): Boolean = mRinging

    override fun getWhiteLightOn(): Boolean = mWhiteLightOn

    override fun refreshRingUI(ret: Boolean, isOpen: Boolean) {
        // The siren counts as ringing only when the command succeeded and the siren is on; (true,
        // false) and (false, true) both clear it.
        mRinging = ret && isOpen
    }

    /**
     * Marks the siren as ended once its ring time has passed.
     */
    override fun delayRecoverRing() {
        removeCallbacks(mRingEndAction)
        // Removing first keeps a single pending reset, so repeated calls restart the 10-second
        // window instead of stacking resets.
        postDelayed(mRingEndAction, RING_TIME)
    }

    override fun refreshLightUI(ret: Boolean, isOpen: Boolean) {
        // A failed result keeps the previous state.
        if (ret) mWhiteLightOn = isOpen
    }

    override fun onRockerStartTouch(canRotate: Boolean) {
        RockerControlManager.getInstance().onRockerStartTouch(this)
    }

    override fun onRockerPositionChange(vectorX: Float, vectorY: Float) {
        val sn = dataSourceBean?.serialNumber ?: return
        RockerControlManager.getInstance().onPositionChange(vectorX, vectorY, sn, this)
    }

    override fun onRockerEndTouch() {
        LogUtils.d(TAG, "onRockerEndTouch")
    }

    companion object {
        /**
         * Siren duration in milliseconds, which is 10 seconds.
         */
        const val RING_TIME = 10_000L
    }
}
