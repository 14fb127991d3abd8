/*
 * Plays a device's SD-card recording from playingStartTime through the shared device player and
 * tracks how far playback has got. startReally and stopReally drive the player's SD-card start and
 * stop. onPrepared starts a local clock, and the device's seek-position pushes override it with
 * the reported offset; getPlayPosition reads whichever one is set. Device pushes and player state
 * 4 are turned into Listener calls. The view also queries recorded days directly from the device
 * player, and the video list from the cloud.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import com.a4x.player.A4xCommonEntity
import com.ai.addx.model.request.SdcardPlaybackEntry
import com.ai.addx.model.response.GetSdHasVideoDayResponse
import com.ai.addx.model.response.SdcardPlaybackResponse
import com.ai.addxnet.ApiClient
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.AddxPlayerManager
import com.ai.addxvideo.addxvideoplay.addxplayer.IVideoPlayer
import rx.Observable

/**
 * Plays the SD-card recording of a device from playingStartTime and reports the playback's device
 * events (card errors, end of recording) to its Listener.
 */
open class SdcardAddxVideoView : AddxBaseVideoView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface Listener {
        fun onError(errorCode: Int)

        fun onReceivePushError(state: A4xCommonEntity.DeviceState)

        fun onPlayToEnd()

        fun onPlayError()
    }

    var mListener: Listener? = null

    /**
     * Both bounds are in milliseconds, while seek pushes arrive in seconds and are multiplied by
     * 1000 before they are compared.
     */
    private var playingStartTime = 0L
    private var playingEndTime = 0L

    /**
     * Passed to stopSdcard as seconds; it stays 0 until setStopDelayReleaseTime is called.
     */
    private var mStopDelayReleaseTime = 0
    private var mPlayStartClock = 0L
    /**
     * -1 means no position has been pushed yet, so getPlayPosition falls back to mPlayStartClock.
     */
    private var mSeekPosition = -1L

    override fun normalLayoutId(): Int = R.layout.layout_webrtc_player_normal

    override fun fullLayoutId(): Int = R.layout.layout_webrtc_player_full

    override fun startReally() {
        // Both position sources are reset, so a restart does not report the previous run's
        // position before the new run is prepared.
        mSeekPosition = -1
        mPlayStartClock = 0
        iAddxPlayer?.startSdcard(playingStartTime)
    }

    override fun stopReally() {
        iAddxPlayer?.stopSdcard(mStopDelayReleaseTime)
    }

    /**
     * Start and end of the span to play, in milliseconds.
     */
    fun getPlayingStartTime(): Long = playingStartTime

    fun setPlayingStartTime(time: Long) {
        playingStartTime = time
    }

    fun setPlayingEndTime(time: Long) {
        playingEndTime = time
    }

    /**
     * Seconds the device keeps the connection open after a stop.
     */
    fun setStopDelayReleaseTime(seconds: Int) {
        mStopDelayReleaseTime = seconds
    }

    /**
     * Milliseconds played since playingStartTime: the device's last reported position, else the
     * time since playback began.
     */
    fun getPlayPosition(): Long {
        if (mSeekPosition >= 0) return mSeekPosition
        // Returns 0 before onPrepared. For example, prepared at clock 5000 and read at 8000 gives
        // 3000.
        return if (mPlayStartClock == 0L) 0 else SystemClock.elapsedRealtime() - mPlayStartClock
    }

    /**
     * Back to idle without stopping the device: for a new position chosen while not playing.
     */
    fun resetStateAndUI(notifyStop: Boolean, showError: Boolean) {
        // Sets playState directly, so neither stopReally nor the device is involved.
        playState = 0
        if (showError) changeUIToError(null) else changeUIToIdle()
        if (notifyStop) mVideoCallBack?.onStopPlay()
    }

    /**
     * Makes the device's player ready, so the first start does not wait for it.
     */
    fun initApDeviceSdkBeforeStart() {
        val bean = dataSourceBean ?: return
        // Reuses the view's player, or takes the device's shared one from AddxPlayerManager and
        // keeps it on the view.
        val player = iAddxPlayer ?: AddxPlayerManager.getInstance().getPlayer(bean).also { iAddxPlayer = it }
        player.setDataSource(bean)
        // Registers this view to receive the player's callbacks before any start.
        player.setListener(this)
    }

    fun getVideoList(entry: SdcardPlaybackEntry): Observable<SdcardPlaybackResponse> =
        ApiClient.getInstance().retrieveLocalVideo(entry)

    /**
     * The days of the entry's span that have recordings, as the device reports them.
     */
    fun getSdHasVideoDays(entry: SdcardPlaybackEntry): Observable<GetSdHasVideoDayResponse> =
        Observable.create { subscriber ->
            val player = iAddxPlayer
            if (player == null) {
                // Without a player, the query fails at once instead of waiting.
                subscriber.onError(IllegalStateException("no player"))
                return@create
            }
            player.dayHasVideo(entry, object : A4xCommonEntity.IHaveRecordDayCallback {
                override fun onComplete(data: A4xCommonEntity.HaveRecordDayResponse?) {
                    // Each reported day becomes an entry with hasVideo set to true and the day's
                    // value as startTime. A null response or null list gives an empty list.
                    val days = data?.days.orEmpty().map {
                        GetSdHasVideoDayResponse.DataBean.VideoInfoEntity().apply {
                            setHasVideo(true)
                            startTime = it.toInt()
                        }
                    }
                    val response = GetSdHasVideoDayResponse()
                    response.data = GetSdHasVideoDayResponse.DataBean().apply { videoInfo = days }
                    subscriber.onNext(response)
                    subscriber.onCompleted()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    // The Listener receives the error code as well as the subscriber.
                    mListener?.onError(errorCode)
                    subscriber.onError(IllegalStateException("getSdHasVideoDays failed: $errorCode"))
                }
            })
        }

    override fun onPrepared(player: IVideoPlayer?) {
        super.onPrepared(player)
        // The fallback clock starts only once the stream is prepared.
        mPlayStartClock = SystemClock.elapsedRealtime()
    }

    override fun onPlayerState(stateCode: Int, errorMessage: A4xCommonEntity.ErrorMessage) {
        super.onPlayerState(stateCode, errorMessage)
        // State 4 is reported to the Listener both as an error code and as a play error.
        if (stateCode == 4) {
            mListener?.onError(errorMessage.index)
            mListener?.onPlayError()
        }
    }

    override fun onDeviceMsgPush(ret: String, obj: Any) {
        when (obj) {
            is A4xCommonEntity.RecordPlaySeekPos -> {
                // seekTime is in seconds. For example, seekTime 1000 with playingStartTime 990000
                // gives 10000 ms played.
                mSeekPosition = obj.seekTime * 1000 - playingStartTime
                // The end is checked only when an end time was set; reaching or passing it counts
                // as the end.
                if (playingEndTime > 0 && obj.seekTime * 1000 >= playingEndTime) mListener?.onPlayToEnd()
            }
            is A4xCommonEntity.DeviceEventReport -> {
                // Pushes without an event type are ignored.
                val state = obj.eventType ?: return
                // A missing-record-file event while playing means the recording ran out.
                // Otherwise, including when not playing, the event is passed on as an error.
                if (state == A4xCommonEntity.DeviceState.SDCARD_NO_RECORDFILE && isPlaying()) {
                    mListener?.onPlayToEnd()
                } else {
                    mListener?.onReceivePushError(state)
                }
            }
        }
    }
}
