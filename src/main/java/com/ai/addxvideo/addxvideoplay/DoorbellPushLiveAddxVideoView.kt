/*
 * A doorbell live-view card built on AddxBaseVideoView. It first shows only an answer button;
 * answering starts the live stream, and from then on talk and voice-route buttons take its place.
 * The player state callbacks (connecting, playing, idle, error) lock or unlock the talk and voice
 * buttons and the bottom option row. onPrepared re-applies the stored talk and earpiece flags to
 * the player, and clicks flip those same flags before applying them. Stop and answer both post a
 * stop-voice event on RxBus, and stop also asks the host Listener to end playback.
 */
package com.ai.addxvideo.addxvideoplay

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.view.setPadding
import com.a4x.player.A4xCommonEntity
import com.belvovia.common.utils.DownloadUtil
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.MD5Util
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.SystemUtil
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer
import com.blankj.rxbus.RxBus

/**
 *description：推送跳转部分 监听开启通信 停止播放 互动调转换
 */
class DoorbellPushLiveAddxVideoView : AddxBaseVideoView {
    /**
     * Set by the host. Only stopPlay is called, from the stop button; when this is null the stop
     * button just posts the RxBus event.
     */
    var mListener: Listener? = null
    var mIsAccept = false
    /**
     * Chooses which buttons setVoipEitherInAppUiVisableStatusUi shows. It becomes true when the
     * answer button is tapped, and the host can also set it before init.
     */
    var mIsOpen = false
    /**
     * True sends audio to the earpiece, false to the speaker. The voice button flips it and
     * changeVoiceMode pushes it to the player.
     */
    var mIsVoiceIsHandlesetMode = false

    /**
     * The talk state the user wants. It starts true, so talk is switched on once the player is
     * prepared.
     */
    private var mCommunicationOpen = true

    /**
     * The bottom option row. It is visible only while the player is in the playing state.
     */
    private var mPlayerBottomOpt: LinearLayout? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun fullLayoutId(): Int = R.layout.layout_webrtc_player_full

    override fun normalLayoutId(): Int = R.layout.layout_doorbell_push_live_webrtc_player_normal

    /**
     * super.init runs first because the content view searched below must already exist. Buttons
     * are set from mIsOpen before click listeners are attached.
     */
    override fun init(context: Context?, bean: DeviceBean, iAddxViewCallback: IAddxViewCallback) {
        super.init(context, bean, iAddxViewCallback)
        soundBtn = mAddxVideoContentView.findViewById<ImageView>(R.id.iv_sound)
        soundBtn?.visibility = View.INVISIBLE

        mPlayerBottomOpt = findViewById<LinearLayout>(R.id.ll_player_bottom_opt)

        findViewById<CardView>(R.id.cv_videoview_ratio)?.radius = 8f
        setVoipEitherInAppUiVisableStatusUi()
        addListener()
    }

    /**
     * 已接听时显示通话和声音按钮，否则显示接听按钮
     */
    fun setVoipEitherInAppUiVisableStatusUi() {
        if (mIsOpen) {
            (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.ll_doorbell_voice_btn) as LinearLayout).visibility = View.VISIBLE
            (findViewById(R.id.ll_doorbell_open_btn) as LinearLayout).visibility = View.GONE
        } else {
            (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.ll_doorbell_voice_btn) as LinearLayout).visibility = View.GONE
            (findViewById(R.id.ll_doorbell_open_btn) as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * 播放成功时才开启 调转换 等功能
     */
    fun setUiEnableWhenPlayerStatusChange(enable: Boolean) {
        // The talk button is made both clickable and enabled, but the voice button only gets
        // isEnabled.
        if (enable) {
            (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).isClickable = true
            (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).isEnabled = true
            (findViewById(R.id.ll_doorbell_voice_btn) as LinearLayout).isEnabled = true
            mPlayerBottomOpt?.visibility = View.VISIBLE
        } else {
            (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).isClickable = false
            (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).isEnabled = false
            (findViewById(R.id.ll_doorbell_voice_btn) as LinearLayout).isEnabled = false
            mPlayerBottomOpt?.visibility = View.GONE
        }
    }

    /**
     * Work is posted to the view's message queue. Talk state is applied only when mic permission
     * is already granted, so preparing never pops a permission request, while the voice route is
     * applied in every case.
     */
    override fun onPrepared(player: IVideoPlayer?) {
        super.onPrepared(player)
        post {
            startBtn?.visibility = View.INVISIBLE
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                if (mCommunicationOpen) {
                    openCommunication()
                } else {
                    closeCommunication()
                }
            }
            changeVoiceMode()
        }
    }

    /**
     * This view handles every click; onClick sends record and screenshot clicks to super.onClick
     * and picks the doorbell buttons out by id.
     */
    fun addListener() {
        mAddxVideoContentView.findViewById<ImageView>(R.id.iv_record).setOnClickListener(this)
        mAddxVideoContentView.findViewById<ImageView>(R.id.iv_screen_shot).setOnClickListener(this)
        mShowRecordShotToast = true

        (findViewById(R.id.ll_doorbell_communication_btn) as LinearLayout).setOnClickListener(this)
        (findViewById(R.id.ll_doorbell_stop_btn) as LinearLayout).setOnClickListener(this)
        (findViewById(R.id.ll_doorbell_voice_btn) as LinearLayout).setOnClickListener(this)
        (findViewById(R.id.ll_doorbell_open_btn) as LinearLayout).setOnClickListener(this)
    }


    /**
     * Without mic permission this only requests it; once granted, onMicPremissionSuccess
     * re-applies the flag. With permission it vibrates through SystemUtil with 100, turns speaking
     * on, and shows the focused mic icon.
     */
    private fun openCommunication() {
        LogUtils.d("DoorbellPushLiveAddxVideoView", "openCommunication======activityContext:${activityContext}")
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestMicPermission()
        } else {
            SystemUtil.Vibrate(activityContext, 100)
            iAddxPlayer?.speakEnable(true)
            findViewById<ImageView>(R.id.iv_doorbell_communication_icon).setBackgroundResource(R.drawable.bg_circle_fill_gray_mic_focus)
            findViewById<ImageView>(R.id.iv_doorbell_communication_icon).setImageResource(R.mipmap.doorbell_communication_open)
        }

    }

    /**
     * This re-applies mCommunicationOpen rather than always opening, so a grant that follows a
     * close tap still ends closed.
     */
    override fun onMicPremissionSuccess() {
        changeCommunication()
    }

    /**
     * Turning speaking off also needs mic permission first; when it is missing, only the request
     * happens.
     */
    private fun closeCommunication() {
        LogUtils.d("DoorbellPushLiveAddxVideoView", "closeCommunication======" + System.currentTimeMillis())
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestMicPermission()
        } else {
            iAddxPlayer?.speakEnable(false)
            findViewById<ImageView>(R.id.iv_doorbell_communication_icon).setBackgroundResource(R.drawable.bg_circle_fill_white)
            findViewById<ImageView>(R.id.iv_doorbell_communication_icon).setImageResource(R.mipmap.doorbell_communication_close)
        }

    }

    private fun changeCommunication() {
        // The !! throws if dataSourceBean is null.
        LogUtils.d("DoorbellPushLiveAddxVideoView", "changeCommunication------" + dataSourceBean!!.serialNumber)
        if (mCommunicationOpen) {
            openCommunication()
        } else {
            closeCommunication()
        }
    }

    /**
     * @param handleSet  true  声音从听筒输出  false 从扬声器输出
     */
    fun clickChangeVoice(handleSet: Boolean) {
        // This clicks only when the requested route differs from the current one. For example,
        // with handleSet true and mode false, the click flips mode to true and applies it; with
        // both true nothing happens. Going through callOnClick keeps all toggling inside onClick.
        if ((handleSet && !mIsVoiceIsHandlesetMode) || (!handleSet && mIsVoiceIsHandlesetMode)) {
            (findViewById(R.id.ll_doorbell_voice_btn) as LinearLayout).callOnClick()
        }
    }

    private fun changeVoiceMode() {
        LogUtils.d("DoorbellPushLiveAddxVideoView", "changeVoiceMode------" + dataSourceBean!!.serialNumber)
        if (mIsVoiceIsHandlesetMode) {
            findViewById<ImageView>(R.id.iv_ll_doorbell_voice_icon).setBackgroundResource(R.drawable.bg_circle_fill_gray_mic_focus)
            findViewById<ImageView>(R.id.iv_ll_doorbell_voice_icon).setImageResource(R.mipmap.doorbell_voice_close)
        } else {
            findViewById<ImageView>(R.id.iv_ll_doorbell_voice_icon).setBackgroundResource(R.drawable.bg_circle_fill_white)
            findViewById<ImageView>(R.id.iv_ll_doorbell_voice_icon).setImageResource(R.mipmap.doorbell_voice_open)
        }
        // Audio is switched on every time before the route is set, so changing the route also
        // unmutes.
        iAddxPlayer?.audioEnable(true)
        iAddxPlayer?.switchHandsetAndSpeaker(mIsVoiceIsHandlesetMode)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_doorbell_communication_btn -> {
                // The flag is flipped before it is applied. If permission is missing, the new
                // value is applied after the grant.
                mCommunicationOpen = !mCommunicationOpen
                changeCommunication()
            }

            R.id.ll_doorbell_stop_btn -> {
                // An empty payload is posted under the stop-voice tag, and then the host is asked
                // to stop.
                RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE")
                mListener?.stopPlay()
            }

            R.id.ll_doorbell_voice_btn -> {
                mIsVoiceIsHandlesetMode = !mIsVoiceIsHandlesetMode
                changeVoiceMode()
            }

            // Answering sets both flags, but the buttons are swapped by changeUIToConnecting,
            // which calls setVoipEitherInAppUiVisableStatusUi. startPlay is skipped while already
            // playing or preparing, so a double tap does not start twice.
            R.id.ll_doorbell_open_btn -> {
                RxBus.getDefault().post("", "EVENT_STOP_DOORBELL_VOICE")
                mIsAccept = true
                mIsOpen = true
                if (!isPlaying() && !isPrepareing()) {
                    startPlay()
                }
            }

        }
    }


    override fun changeUIToConnecting() {
        super.changeUIToConnecting()
        // Buttons stay locked while connecting. The button set is refreshed here so a card that
        // was just answered swaps the answer button for talk and voice.
        setUiEnableWhenPlayerStatusChange(false)
        setVoipEitherInAppUiVisableStatusUi()

    }

    override fun changeUIToPlaying() {
        super.changeUIToPlaying()
        // The base buttons are hidden after super so this card keeps them hidden, whatever the
        // base sets.
        startBtn?.visibility = View.INVISIBLE
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
        setUiEnableWhenPlayerStatusChange(true)
    }

    override fun changeUIToIdle() {
        super.changeUIToIdle()
        startBtn?.visibility = View.INVISIBLE
        fullScreenBtn?.visibility = View.INVISIBLE
        soundBtn?.visibility = View.INVISIBLE
        setUiEnableWhenPlayerStatusChange(false)
    }

    override fun changeUIToError(opt: Int?) {
        super.changeUIToError(opt)
        setUiEnableWhenPlayerStatusChange(false)

    }


    /**
     * This returns the base class's mBitmap, which may be null.
     */
    fun getThumbImg(): Bitmap? = mBitmap

    override fun setRecordingUi() {
        super.setRecordingUi()
        // While recording, the icon gets 3dp of padding inside a white ring background.
        // onResetRecordUi clears only the padding.
        recordIcon?.setPadding(SizeUtils.dp2px(3f))
        recordIcon?.setBackgroundResource(R.drawable.bg_circle_stoke_white)
    }

    override fun onResetRecordUi() {
        super.onResetRecordUi()
        recordIcon?.setPadding(0)
    }


    /**
     * This card never shows the sleeping state.
     */
    override fun needShowSleepState(): Boolean = false

    override fun startReally() {
        // Talk is opened before the stream starts, and the live request is sent with
        // verifyDormancyPlan false.
        openCommunication()//开始直播前打开通信
        iAddxPlayer?.startLive(mVideoRatio, A4xCommonEntity.CustomParam().apply {
            verifyDormancyPlan = false
        })
    }

    override fun refreshThumbImg() {
        // Nothing happens without a thumbnail URL. A download needs thumbImgTime newer than both
        // mServerThumbTime and mLocalThumbTime. For example, with time 200, server 150 and local
        // 180 it downloads; with local 250 it skips.
        if (TextUtils.isEmpty(dataSourceBean?.thumbImgUrl)) return
        if (dataSourceBean?.thumbImgTime != null && dataSourceBean?.thumbImgTime!! > mServerThumbTime && dataSourceBean?.thumbImgTime!! > mLocalThumbTime) {
            // mThumbImgTime is set before the download starts. Repeat calls for the same time
            // return early while the download runs, and also after a failure, so a failed time is
            // not retried.
            if (mThumbImgTime == dataSourceBean!!.thumbImgTime!!) return
            mThumbImgTime = dataSourceBean?.thumbImgTime!!
            // The file name is the MD5 of the serial number, so each device keeps one thumbnail
            // file that each new download replaces.
            val localPath = "${DownloadUtil.getThumbImgDir(context)}${MD5Util.md5(dataSourceBean?.serialNumber)}.jpg"
            FileUtils.createOrExistsDir(DownloadUtil.getThumbImgDir(context))
            DownloadUtil.downloadImg(dataSourceBean?.thumbImgUrl, localPath, object :
                DownloadUtil.DownloadListener {

                override fun success(url: String?, savePath: String?) {
                    LogUtils.d(
                        "DoorbellPushLiveAddxVideoView",
                        "toRequestAndRefreshThumbImg===success===sn:${dataSourceBean?.serialNumber}==path:$savePath==url:${dataSourceBean?.thumbImgUrl}"
                    )
                    // The serial, time and URL are stored, and mServerThumbTime is raised so later
                    // calls for this time skip. The card then animates to the new image.
                    VideoSharePreManager.getInstance(context).setThumbImgServerLastFresh(
                        dataSourceBean?.serialNumber,//sn
                        dataSourceBean?.thumbImgTime,//时间戳
                        dataSourceBean?.thumbImgUrl,//url
                    )
                    mServerThumbTime = dataSourceBean?.thumbImgTime!!
                    startThumbImgChangeAnimtor(localPath)
                }

                override fun fail(url: String) {
                    LogUtils.d(
                        "DoorbellPushLiveAddxVideoView",
                        "toRequestAndRefreshThumbImg=====fail===sn:${dataSourceBean?.serialNumber}===url:${url}"
                    )
                }
            })
        }
    }

    /**
     * Lets the host end playback when the stop button is tapped.
     */
    interface Listener {
        fun stopPlay()
    }
}
