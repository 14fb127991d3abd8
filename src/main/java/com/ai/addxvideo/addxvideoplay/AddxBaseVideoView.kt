/*
 * Ties a subclass's layouts to a device's player: init fetches the player from AddxPlayerManager
 * and loads the layout; startPlay wires the player to this view as its listener and render target;
 * onPlayerState maps the player's state codes onto playState and the idle, connecting, playing or
 * error UI. Switching screen mode re-inflates everything through reloadLayout, which creates a new
 * render view and re-applies the current playState, so subclasses must look up their views again
 * in onInitOrReloadUi. Player state callbacks are posted to the main thread before they touch
 * views or state.
 */
package com.ai.addxvideo.addxvideoplay

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.a4x.player.A4xCommonEntity
import com.a4x.player.A4xVideoViewRender
import com.a4x.player.IA4xLogReportListener
import com.ai.addx.model.DeviceBean
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.AddxPlayerManager
import com.ai.addxvideo.addxvideoplay.addxplayer.IAddxPlayerStateListener
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerErrorState
import com.ai.addxvideo.addxvideoplay.addxplayer.ScreenSpotCallBack
import com.belvovia.common.utils.CommonUtil
import com.belvovia.common.utils.LogUtils
import java.io.File

/**
 * A device's player view. It inflates the normal or the full-screen layout of its subclass, hosts
 * the render view, drives the device's IVideoPlayer (from AddxPlayerManager) and shows its states:
 * 0 idle, 1 connecting, 2 playing, with errors shown over the idle UI.
 */
abstract class AddxBaseVideoView : FrameLayout, IAddxView, IAddxPlayerStateListener, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    open var eventPlayerName: String = "activity_live_player"

    lateinit var mAddxVideoContentView: View
    lateinit var activityContext: Activity
    var dataSourceBean: DeviceBean? = null
    var iAddxPlayer: IVideoPlayer? = null
    var mVideoCallBack: IAddxViewCallback? = null
    var mIsFullScreen = false
    /**
     * Sent with each startLive and updated in onVideoSizeChanged, so a restart asks for the size
     * the stream last had.
     */
    var mVideoRatio: String = A4xCommonEntity.VideoResolution.VIDEO_SIZE_AUTO.value
    var mShowRecordShotToast = false
    var mBitmap: Bitmap? = null
    var mServerThumbTime = 0L
    /**
     * Seconds since the epoch at which the stored thumbnail file last changed, set by
     * refreshThumbImg.
     */
    var mLocalThumbTime = 0L
    var mThumbImgTime = 0L
    var mStopType: String? = null
    /**
     * 0 idle, 1 connecting, 2 playing; changed through setState so the callback hears of each
     * change, and read by reloadLayout to restore the UI.
     */
    var playState = 0

    var startBtn: ImageView? = null
    private var startLabel: View? = null
    var soundBtn: ImageView? = null
    var fullScreenBtn: ImageView? = null
    var recordIcon: ImageView? = null
    var loadingLayout: View? = null
    var errorLayout: View? = null
    private var mThumbView: ImageView? = null
    private var mRenderView: A4xVideoViewRender? = null

    private var mIsRecording = false
    private var mSoundOn = false
    /**
     * Set by savePlayState and read through savePlayStatePlaying; nothing in this class restarts
     * playback from it.
     */
    private var mSavedPlaying = false

    /**
     * Hides the start button a while after playback starts.
     */
    val startBtnAction = Runnable { startBtn?.visibility = View.INVISIBLE; startLabel?.visibility = View.INVISIBLE }

    abstract fun normalLayoutId(): Int

    abstract fun fullLayoutId(): Int

    /**
     * Runs after every layout load, normal or full screen, to look up the subclass's own views.
     */
    open fun onInitOrReloadUi(context: Context) {}

    override fun init(context: Context?, bean: DeviceBean, iAddxViewCallback: IAddxViewCallback) {
        activityContext = CommonUtil.scanForActivity(context ?: getContext())
        dataSourceBean = bean
        mVideoCallBack = iAddxViewCallback
        // The player is fetched here so it can be queried before startPlay; startPlay fetches it
        // again only if it is still null.
        iAddxPlayer = AddxPlayerManager.getInstance().getPlayer(bean)
        // The layout must load before refreshThumbImg, which needs the thumbnail view it finds.
        reloadLayout(getContext())
        changeUIToIdle()
        refreshThumbImg()
    }

    /**
     * Inflates the layout of the current screen mode and wires its common controls.
     */
    protected fun reloadLayout(context: Context) {
        // Old content goes first and the inflate gives a full new set of views, so every view
        // field is read again below.
        removeAllViews()
        mAddxVideoContentView = LayoutInflater.from(context)
            .inflate(if (mIsFullScreen) fullLayoutId() else normalLayoutId(), this, false)
        addView(mAddxVideoContentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        startBtn = mAddxVideoContentView.findViewById(R.id.start)
        startLabel = mAddxVideoContentView.findViewById(R.id.start_label)
        soundBtn = mAddxVideoContentView.findViewById(R.id.iv_sound)
        fullScreenBtn = mAddxVideoContentView.findViewById(R.id.full_screen)
        recordIcon = mAddxVideoContentView.findViewById(R.id.iv_record)
        loadingLayout = mAddxVideoContentView.findViewById(R.id.loading)
        errorLayout = mAddxVideoContentView.findViewById(R.id.error)
        mThumbView = mAddxVideoContentView.findViewById(R.id.item_thumb)
        // Controls missing from a layout are null and skipped; every click comes back to onClick.
        listOf<View?>(startBtn, soundBtn, fullScreenBtn, recordIcon, errorLayout,
            mAddxVideoContentView.findViewById(R.id.iv_screen_shot)).forEach { it?.setOnClickListener(this) }

        // The previous render view sat in the removed content, so it is released rather than
        // reused.
        mRenderView?.release()
        val render = A4xVideoViewRender(context)
        // Falls back to the content root, or to this view, when the layout has no video_container.
        val container = mAddxVideoContentView.findViewById<ViewGroup>(R.id.video_container)
            ?: mAddxVideoContentView as? ViewGroup ?: this
        // Index 0 puts the video below every other child of the container, so the controls stay on
        // top.
        container.addView(render, 0, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mRenderView = render
        // Only a connecting or playing player is moved to the new surface; an idle one gets it in
        // startPlay.
        if (isPlaying() || isPrepareing()) {
            iAddxPlayer?.setRenderView(render)
        }
        // Subclass lookups run before the state UI is re-applied, so overridden changeUITo methods
        // already see the subclass's new views.
        onInitOrReloadUi(context)
        when (playState) {
            1 -> changeUIToConnecting()
            2 -> changeUIToPlaying()
            else -> changeUIToIdle()
        }
    }

    override fun startPlay() {
        // Without a bean, or while already connecting or playing, nothing happens, so repeated
        // taps start only one stream.
        val bean = dataSourceBean ?: return
        if (isPlaying() || isPrepareing()) return
        val player = iAddxPlayer ?: AddxPlayerManager.getInstance().getPlayer(bean).also { iAddxPlayer = it }
        player.setDataSource(bean)
        // Listener and render view are set before startReally so the first state callbacks reach
        // this view.
        player.setListener(this)
        mRenderView?.let { player.setRenderView(it) }
        // playState becomes 1 before the stream starts, so isPrepareing blocks a second start and
        // onPlayerState moves it on from there.
        setState(1)
        changeUIToConnecting()
        mVideoCallBack?.onStartPlay()
        startReally()
    }

    /**
     * Starts the stream once the player is wired to this view.
     */
    open fun startReally() {
        iAddxPlayer?.startLive(mVideoRatio, A4xCommonEntity.CustomParam().apply {
            // needShowSleepState lets a subclass decide whether the dormancy plan is checked.
            verifyDormancyPlan = needShowSleepState()
        })
    }

    /**
     * Whether the device's dormancy plan may refuse the live view.
     */
    open fun needShowSleepState(): Boolean = true

    override fun stopPlay() {
        // A running recording is stopped first, without a callback, and its icon is reset before
        // the stream ends.
        if (mIsRecording) {
            iAddxPlayer?.stopRecord(null)
            mIsRecording = false
            onResetRecordUi()
        }
        stopReally()
        // Idle is set here at once, without waiting for the player to report the stop.
        setState(0)
        changeUIToIdle()
        mVideoCallBack?.onStopPlay()
    }

    open fun stopReally() {
        iAddxPlayer?.stopLive()
    }

    private fun setState(state: Int) {
        val old = playState
        playState = state
        if (old != state) {
            // Called only on a real change, with the new state first and the old one second.
            mVideoCallBack?.onPlayStateChanged(state, old)
        }
    }

    override fun isPlaying(): Boolean = playState == 2

    override fun isPrepareing(): Boolean = playState == 1

    override fun isFullScreen(): Boolean = mIsFullScreen

    override fun getAddxPlayer(): IVideoPlayer? = iAddxPlayer

    override fun isRinging(): Boolean = false

    override fun getWhiteLightOn(): Boolean = false

    fun savePlayState() {
        // Connecting counts too, so a view stopped while connecting is remembered as playing.
        mSavedPlaying = isPlaying() || isPrepareing()
    }

    fun savePlayStatePlaying(): Boolean = mSavedPlaying

    override fun releaseRenderView() {
        mRenderView?.release()
    }

    open fun changeUIToIdle() {
        loadingLayout?.visibility = View.INVISIBLE
        startBtn?.visibility = View.VISIBLE
        startLabel?.visibility = View.VISIBLE
        errorLayout?.visibility = View.INVISIBLE
        mThumbView?.visibility = View.VISIBLE
        // Cancels any pending hide so the start button stays visible while idle.
        removeCallbacks(startBtnAction)
    }

    open fun changeUIToConnecting() {
        loadingLayout?.visibility = View.VISIBLE
        startBtn?.visibility = View.INVISIBLE
        startLabel?.visibility = View.INVISIBLE
        errorLayout?.visibility = View.INVISIBLE
    }

    open fun changeUIToPlaying() {
        loadingLayout?.visibility = View.INVISIBLE
        errorLayout?.visibility = View.INVISIBLE
        // The thumbnail is hidden only here, once playback runs; while connecting it stays on
        // show.
        mThumbView?.visibility = View.INVISIBLE
        startBtn?.visibility = View.VISIBLE
        startLabel?.visibility = View.VISIBLE
        removeCallbacks(startBtnAction)
        // The removeCallbacks before this means only the latest hide is pending, so the button
        // disappears 3 s after the last change to playing.
        postDelayed(startBtnAction, 3000)
    }

    /**
     * Shows the error layout with the message of the error code opt.
     */
    open fun changeUIToError(opt: Int?) {
        loadingLayout?.visibility = View.INVISIBLE
        startBtn?.visibility = View.INVISIBLE
        startLabel?.visibility = View.INVISIBLE
        errorLayout?.visibility = View.VISIBLE
        // A null code shows the message for ERROR_UNKNOWN.
        mAddxVideoContentView.findViewById<TextView>(R.id.tv_error_msg)?.text =
            PlayerErrorState.getErrorMsg(opt ?: PlayerErrorState.ERROR_UNKNOWN)
    }

    open fun setRecordingUi() {
        recordIcon?.isSelected = true
    }

    open fun onResetRecordUi() {
        recordIcon?.isSelected = false
    }

    /**
     * Hides the controls that only show for a while (the start button).
     */
    fun hideAutoHideUI() {
        removeCallbacks(startBtnAction)
        startBtn?.visibility = View.INVISIBLE
        startLabel?.visibility = View.INVISIBLE
    }

    override fun hideNav() {
        hideNavKey()
    }

    fun hideNavKey() {
        CommonUtil.hideNavKey(activityContext)
    }

    /**
     * Lets the video fill the full-screen layout.
     */
    fun setFullScreenRatio() {
        mAddxVideoContentView.findViewById<View>(R.id.video_container)?.let {
            it.layoutParams = it.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.MATCH_PARENT
            }
        }
    }

    fun startFullScreen(isReverse: Boolean) {
        // The guard stops a second call from rotating and re-inflating again.
        if (mIsFullScreen) return
        mIsFullScreen = true
        // isReverse picks the landscape orientation turned the other way round.
        activityContext.requestedOrientation = if (isReverse) ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Runs after mIsFullScreen is set, so fullLayoutId is inflated.
        reloadLayout(context)
        hideNavKey()
        mVideoCallBack?.onFullScreenStateChange(true)
    }

    fun backToNormal() {
        if (!mIsFullScreen) return
        mIsFullScreen = false
        activityContext.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Runs after mIsFullScreen is cleared, so normalLayoutId is inflated.
        reloadLayout(context)
        mVideoCallBack?.onFullScreenStateChange(false)
    }

    override fun getScreenShotPicture(callBack: ScreenSpotCallBack) {
        val player = iAddxPlayer
        // Without a player, or when not playing, the callback gets null at once on the calling
        // thread.
        if (player == null || !isPlaying()) {
            callBack.completed(null)
        } else {
            player.screenShot(callBack)
        }
    }

    fun requestMicPermission() {
        // The outcome goes to the activity under request code REQUEST_MIC, not to this view.
        ActivityCompat.requestPermissions(activityContext, arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_MIC)
    }

    /**
     * Called once the microphone may be used.
     */
    open fun onMicPremissionSuccess() {}

    /**
     * Push to talk: the microphone is on while the control is pressed. Returns 1 while talking,
     * 0 otherwise.
     */
    open fun micTouch(view: View?, event: MotionEvent?): Int {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Without permission, a press asks for it and 0 is returned, so the caller does not
            // show talking.
            if (event?.action == MotionEvent.ACTION_DOWN) requestMicPermission()
            return 0
        }
        // DOWN turns talking on and returns 1; UP or CANCEL turns it off and returns 0; other
        // actions, such as MOVE, return 0 and leave talking as it is.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                iAddxPlayer?.speakEnable(true)
                1
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                iAddxPlayer?.speakEnable(false)
                0
            }
            else -> 0
        }
    }

    /**
     * Shows the last stored thumbnail of the device, if any.
     */
    open fun refreshThumbImg() {
        val file = thumbFile() ?: return
        if (file.exists()) {
            mBitmap = BitmapFactory.decodeFile(file.path)
            mThumbView?.setImageBitmap(mBitmap)
            // lastModified is in milliseconds; dividing by 1000 gives seconds.
            mLocalThumbTime = file.lastModified() / 1000
        }
    }

    private fun thumbFile(): File? {
        val sn = dataSourceBean?.serialNumber ?: return null
        // One file per serial number in the app's private files directory.
        return File(context.filesDir, "thumb_$sn.jpg")
    }

    /**
     * Fades the thumbnail over to the image at path.
     */
    fun startThumbImgChangeAnimtor(path: String) {
        // Decoding runs on the calling thread and only the swap and fade are posted; an unreadable
        // file leaves the thumbnail as it is.
        val bitmap = BitmapFactory.decodeFile(path) ?: return
        post {
            mBitmap = bitmap
            mThumbView?.let {
                it.alpha = 0f
                it.setImageBitmap(bitmap)
                it.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    override fun onClick(v: View?) {
        val bean = dataSourceBean ?: return
        when (v?.id) {
            R.id.start -> {
                // A callback that returns true takes the tap over; otherwise the start button
                // toggles playback.
                if (mVideoCallBack?.onClickStart(v, bean) == true) return
                if (isPlaying() || isPrepareing()) stopPlay() else startPlay()
            }
            R.id.error -> {
                if (mVideoCallBack?.onClickErrorTip(v, bean) == true) return
                startPlay()
            }
            R.id.iv_sound -> {
                // mSoundOn is applied again in onPrepared, so the choice holds across restarts.
                mSoundOn = !mSoundOn
                soundBtn?.isSelected = mSoundOn
                iAddxPlayer?.audioEnable(mSoundOn)
            }
            R.id.full_screen -> {
                mVideoCallBack?.onClickFullScreen(v, bean)
                // The callback hears of the tap before the mode switch.
                if (mIsFullScreen) backToNormal() else startFullScreen(false)
            }
            R.id.iv_record -> toggleRecord()
            R.id.iv_screen_shot -> getScreenShotPicture { bitmap ->
                post {
                    if (bitmap != null) mBitmap = bitmap
                    // Logs only when mShowRecordShotToast is set; a null bitmap keeps the previous
                    // one.
                    if (mShowRecordShotToast) LogUtils.d(TAG, "screenshot taken: ${bitmap != null}")
                }
            }
        }
    }

    private fun toggleRecord() {
        // Recording is toggled only while playing; otherwise the tap does nothing.
        if (!isPlaying()) return
        val player = iAddxPlayer ?: return
        val callback = object : A4xCommonEntity.IPlayerCallback {
            override fun onComplete(data: Any?) {}

            override fun onError(errorCode: Int, errorMsg: String?) {
                // Posted so the flag and icon are reset on the main thread.
                post {
                    mIsRecording = false
                    onResetRecordUi()
                }
            }
        }
        if (mIsRecording) {
            player.stopRecord(callback)
            // The flag and icon change at once, before the player answers; an error later resets
            // them.
            mIsRecording = false
            onResetRecordUi()
        } else {
            player.startRecord(callback)
            mIsRecording = true
            setRecordingUi()
        }
    }

    override fun onPlayerState(stateCode: Int, errorMessage: A4xCommonEntity.ErrorMessage) {
        // Posted so state and views change only on the main thread.
        post {
            when (stateCode) {
                1 -> {
                    setState(1)
                    changeUIToConnecting()
                }
                2 -> {
                    val wasPlaying = isPlaying()
                    setState(2)
                    changeUIToPlaying()
                    // onPrepared runs once per start, on the first 2 after any other state; a
                    // repeated 2 only refreshes the UI.
                    if (!wasPlaying) onPrepared(iAddxPlayer)
                }
                4 -> {
                    setState(0)
                    // Code 4 sets idle state but shows the error layout instead of the idle UI,
                    // then passes the error index to the callback.
                    changeUIToError(errorMessage.index)
                    mVideoCallBack?.onError(errorMessage.index)
                }
                // Codes 0, 3, 5 and 6 all end at idle; any other code is ignored.
                0, 3, 5, 6 -> {
                    setState(0)
                    changeUIToIdle()
                }
            }
        }
    }

    /**
     * Called on the main thread when playback has started.
     */
    override fun onPrepared(player: IVideoPlayer?) {
        // Re-applies the sound choice to the player that has just started.
        player?.audioEnable(mSoundOn)
    }

    override fun onVideoSizeChanged(player: IVideoPlayer, ratio: String?) {
        // A null ratio keeps the last known one.
        if (ratio != null) mVideoRatio = ratio
    }

    override fun onDownloadSpeedUpdate(bytes: Long) {}

    override fun onDeviceMsgPush(ret: String, obj: Any) {}

    override fun onMicFrame(buffer: ByteArray?) {
        mVideoCallBack?.onMicFrame(buffer)
    }

    override fun onReport(reportTopic: String?, info: IA4xLogReportListener.ReportInfo?) {
        LogUtils.d(TAG, "onReport, topic=$reportTopic")
    }

    override fun onDetachedFromWindow() {
        // Removes the pending hide so it does not run after the view leaves the window.
        removeCallbacks(startBtnAction)
        super.onDetachedFromWindow()
    }

    companion object {
        const val TAG = "AddxBaseVideoView"
        const val REQUEST_MIC = 0x4d1c
    }
}
