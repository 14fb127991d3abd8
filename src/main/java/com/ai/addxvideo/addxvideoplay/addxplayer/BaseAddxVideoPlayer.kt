/*
 * Provides the shared base for video players: it tracks the actual playing state against the state
 * the caller wants, runs a 40-second start timeout on a scheduled executor, and keeps the device
 * awake with a 5-second heartbeat built on Rx intervals. Outgoing commands are registered by
 * recordRequest in both a map and a DelayQueue, and a background thread started by init() turns
 * each expired entry into a timeout error callback. setDataSource must come before any start,
 * because the heartbeat reads the device bean. release ends the delay thread and shuts down the
 * executor, so it is the last call on an instance.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.a4x.player.A4xCommonEntity
import com.belvovia.common.rxjava.BaseSubscriber
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.KeepAliveEntry
import com.ai.addx.model.request.SdcardPlaybackEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.ApiClient
import com.ai.addxnet.KeepAliveManager
import com.ai.addxvideo.addxvideoplay.AddxAudioSet
import com.ai.addxvideo.track.other.LiveEventManager
import com.blankj.rxbus.RxBus
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.DelayQueue
import java.util.concurrent.Delayed
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

abstract class BaseAddxVideoPlayer : IVideoPlayer {

    /**
     * Held weakly, so the caller must keep its own strong reference; once the listener is
     * collected, every state callback here is silently skipped.
     */
    @Volatile
    @JvmField
    var mAddxPlayerStateListener: WeakReference<IAddxPlayerStateListener>? = null
    open var TAG: String = "BaseAddxVideoPlayer"
    val mContext: Context by lazy { MUApp.getContext() }
    @JvmField
    var mDeviceSnSource: DeviceBean? = null

    /**
     * The state the player is actually in, whereas hopePlayState is what the caller last asked
     * for; callBackOnErrorToViewIfActive compares against the latter.
     */
    @Volatile
    @JvmField
    var playingState = PlayingState.STOP

    @Volatile
    @JvmField
    var hopePlayState = PlayingState.STOP

    var mPlayTime = 0L

    @Volatile
    @JvmField
    var mPlayType = PlayType.NORMAL_PLAY
    var mVideoduration = 0L

    @JvmField
    val keepAliveSubscriptions = CompositeSubscription()
    @JvmField
    val allHttpSubscriptions = CompositeSubscription()
    @JvmField
    var speakerMute = true

    /**
     * Request id to pending command; every entry also sits in channelMessageDelayQueue, and both
     * must be edited together or a removed command can still time out.
     */
    var channelMessageMap: ConcurrentHashMap<String, DelayedItem>? = ConcurrentHashMap<String, DelayedItem>()
    var channelMessageDelayQueue = DelayQueue<Delayed>()
    var mOptMessageThreadEnable = true
    /**
     * Seconds a command from recordRequest may stay pending before runDelayLoop reports
     * ERROR_TIMEOUT.
     */
    val COMMAND_TIMEOUT_SPAN: Long = 20
    @JvmField
    var mRetryCount = 1
    var mRetryCountInB = 1
    @JvmField
    var mMainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Delay type that marks an item as a command timeout; recordRequest creates only this type.
     */
    @JvmField
    var DATA_CHANNEL_DELAY_TASH = 1
    var playerStatsInfo: PlayerStatsInfo? = PlayerStatsInfo()

    var mTimeoutFuture: ScheduledFuture<*>? = null
    /**
     * Runs the start timeout from startTimeoutCount, so that callback arrives on a pool thread,
     * not the main thread.
     */
    var mScheduledThreadPoolExecutor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(3)
    var mDelayThread: Thread? = null

    /**
     * Must be called before recordRequest is used, or queued commands never expire.
     */
    open fun init() {
        mDelayThread = Thread(Runnable { runDelayLoop(this) })
        mDelayThread!!.start()
    }

    // Consumes expired commands: timed-out requests get an error callback, others a completed callback
    private fun runDelayLoop(player: BaseAddxVideoPlayer) {
        try {
            while (player.mOptMessageThreadEnable) {
                val item = player.channelMessageDelayQueue.take()
                if (item !is DelayedItem)
                    continue
                if (item.delayType == player.DATA_CHANNEL_DELAY_TASH) {
                    LogUtils.w(player.TAG, "action:--timeout---error--" + item.action)
                    if (player.channelMessageMap != null)
                        player.channelMessageMap?.remove(item.requestId)
                    val callBack = item.callback?.get()
                            ?: continue
                    callBack.error(PlayerCallBack.ERROR_TIMEOUT)
                    continue
                } else {
                    LogUtils.w(player.TAG, "action:--completed--" + item.action)
                }
                val callBack = item.callback?.get()
                        ?: continue
                callBack.completed(null)
            }
        } catch (e: InterruptedException) {
            LogUtils.w(player.TAG + "---mDelayThread--exit")
        }
    }

    fun getDelayItemByRequestId(requestid: String?): DelayedItem? {
        return channelMessageMap?.get(requestid)
    }

    /**
     * Taking an item out of both the map and the queue before it expires is what stops
     * runDelayLoop from later firing its timeout.
     */
    fun removeDelayItemByRequestId(requestid: String?): DelayedItem? {
        val item = channelMessageMap?.remove(requestid) ?: return null
        channelMessageDelayQueue.remove(item)
        return item
    }

    /**
     * Drops pending timeout items not flagged mustCallback; their callbacks are never called,
     * neither error nor completed. Removal goes through the entry iterator, which
     * ConcurrentHashMap supports during iteration.
     */
    open fun clearCommandRemoveableDelayTask() {
        if (channelMessageMap != null) {
            if (channelMessageMap!!.size > 0) {
                val iterator = channelMessageMap!!.entries.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next().value
                    if (!item.mustCallback && item.delayType == DATA_CHANNEL_DELAY_TASH) {
                        iterator.remove()
                        channelMessageDelayQueue.remove(item)
                    }
                }
            }
        }
    }


    /**
     * A null source throws; otherwise it stores the device, passes its keep-alive setting to
     * KeepAliveManager and loads that serial's saved mute state.
     */
    override fun setDataSource(source: DeviceBean?) {
        source?.let {
            mDeviceSnSource = source
            KeepAliveManager.INTANCE.setDeviceKeepAlive(mDeviceSnSource!!.serialNumber, mDeviceSnSource!!.isKillKeepAlive)
            speakerMute = AddxAudioSet.getMuteState(mDeviceSnSource?.serialNumber)
            return
        }
        throw  NullPointerException("AddxVideoIjkPlayer---setDataSourc-source is null")
    }

    /**
     * Only logs here; the callback is not called.
     */
    override fun setResolution(ratio: String, callback: A4xCommonEntity.IPlayerCallback) {
        LogUtils.e(TAG, "changeVideoRatio----" + ratio + "-------" + (if (mDeviceSnSource == null) "" else mDeviceSnSource!!.serialNumber))
    }

    override fun setListener(addxPlayerStateListener: IAddxPlayerStateListener?) {
        addxPlayerStateListener?.let {
            mAddxPlayerStateListener = WeakReference(addxPlayerStateListener)
            return
        }
        throw (NullPointerException("----setListener----mAddxPlayerStateListener is null"))

    }

    /**
     * clear() rather than unsubscribe() is used on the composites so they stay usable for the next
     * start. Listeners receive state 3 with ERR_FAILED.
     */
    override fun stopLive() {
        LogUtils.d(TAG, "AddxWebRtc------stopplay----------------playingState：$playingState---sn:${mDeviceSnSource?.serialNumber}")
        if (mTimeoutFuture != null)
            mTimeoutFuture!!.cancel(true)
        allHttpSubscriptions.clear()
        clearCommandRemoveableDelayTask()
        stopHeartJump()
        playingState = PlayingState.STOP
        hopePlayState = PlayingState.STOP
        audioEnable(false)
        speakEnable(false)
        mAddxPlayerStateListener?.get()?.onPlayerState(3, A4xCommonEntity.ErrorMessage.ERR_FAILED)
    }

    /**
     * Does nothing when no data source was set. The flag is cleared before the interrupt so the
     * loop cannot start another take after waking.
     */
    override fun release() {
        if (mDeviceSnSource == null) {
            LogUtils.d(TAG, "--release----------------mDeviceSnSource == null")
            return
        }
        Log.w(TAG, "releaseplayer----------------------------------------")
        mOptMessageThreadEnable = false
        mDelayThread?.interrupt()
        mDelayThread = null
        allHttpSubscriptions.clear()
        stopHeartJump()
        audioEnable(false)

        if (mTimeoutFuture != null) {
            mTimeoutFuture?.cancel(true)
        }
        // After shutdown the executor rejects new tasks, so startTimeoutCount cannot run again on
        // this instance.
        mScheduledThreadPoolExecutor.shutdown()
    }


    /**
     * 开始按需心跳（开始播放时调用）
     */
    open fun beginHeartJump() {
        LogUtils.w(TAG, "---beginHeartJump---------isSupportBattery:${mDeviceSnSource?.isSupportBattery}----------${mDeviceSnSource?.serialNumber}")
        // Skips the heartbeat when the device model is known and the device does not support
        // battery, and when keep-alive is killed for it.
        if ((mDeviceSnSource?.deviceModel != null) && !mDeviceSnSource!!.isSupportBattery!!)
            return
        if (mDeviceSnSource!!.isKillKeepAlive)
            return
        // Guard against a second interval: a running heartbeat leaves subscriptions in the
        // composite until stopHeartJump clears it.
        if (keepAliveSubscriptions.hasSubscriptions())
            return
        keepAliveSubscriptions.add(keepAliveIfNeed())

    }

    /**
     * 关闭心跳，调用stop时触发
     */
    open fun stopHeartJump() {
        LogUtils.w(TAG, "---stopHeartJump-------------------" + mDeviceSnSource?.serialNumber)
        keepAliveSubscriptions.clear()
    }


    /**
     * 开始按需心跳
     */
    open fun keepAliveIfNeed(): Subscription {
        if (mDeviceSnSource == null) {
            throw NullPointerException("\$TAG---keepAliveIfNeed---mDeviceSnSource is null")
        }
        val entry = KeepAliveEntry()
        entry.seconds = 30
        entry.serialNumber = mDeviceSnSource?.serialNumber
        return Observable.interval(0, 5, TimeUnit.SECONDS)
            .take(Int.MAX_VALUE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<Long>() {
                override fun doOnError(e: Throwable?) {
                    e?.printStackTrace()
                }

                override fun doOnNext(t: Long?) {
                    keepAlive(t)
                }
            })
    }

    /**
     * Returns when stopHeartJump already cleared the composite, so a tick arriving after stop
     * sends nothing. The request asks for 30 seconds of keep-alive, covering several 5-second
     * ticks.
     */
    private fun keepAlive(t: Long?) {
        if (!keepAliveSubscriptions.hasSubscriptions())
            return
        val entry = KeepAliveEntry()
        entry.seconds = 30
        entry.serialNumber = mDeviceSnSource?.serialNumber
        val start = SystemClock.elapsedRealtime()
        RxBus.getDefault().post("保活->sn=" + entry.serialNumber, "LOG_ADD_INFO")
        val keepAlive = ApiClient.getInstance().keepAlive(entry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscriber<BaseResponse>() {
                    override fun doOnNext(t: BaseResponse?) {
                        keepAliveResponse(t)
                    }

                    override fun doOnError(e: Throwable?) {
                        if (e != null) {
                            keepAliveResponseError(e)
                        }
                    }
                })
        // Adding the request to the same composite lets stopHeartJump cancel in-flight requests
        // together with the interval.
        keepAliveSubscriptions.add(keepAlive)
    }


    /**
     * A result of 0 counts as success; a null response or any other code is reported, and for null
     * the code text becomes "null".
     */
    fun keepAliveResponse(baseResponse: BaseResponse?) {
        LogUtils.w(TAG, "--keepAliveResponse-------------")
        if (baseResponse == null || baseResponse.result != 0) {
            LiveEventManager.getInstance().reportKeepLiveFailed(mDeviceSnSource!!.serialNumber, "${baseResponse?.result}",
                baseResponse.toString())
        }
    }

    fun keepAliveResponseError(e: Throwable) {
        LogUtils.w(TAG, "--keepAliveResponseError-----onError-----------")

    }


    /**
     * Only records the mute flag; enabling audio sets speakerMute to false.
     */
    override fun audioEnable(enable: Boolean) {
        speakerMute = !enable
    }


    /**
     * Unless cancelled within 40 seconds, listeners receive state 4 with ERR_TIMEOUT. Each call
     * replaces mTimeoutFuture, so callers cancel the old future first or it can no longer be
     * cancelled.
     */
    fun startTimeoutCount() {
        mTimeoutFuture = mScheduledThreadPoolExecutor.schedule(Runnable {
            mAddxPlayerStateListener?.get()?.onPlayerState(4, A4xCommonEntity.ErrorMessage.ERR_TIMEOUT)
        }
            , 40, TimeUnit.SECONDS)
    }

    /**
     * Order matters: the old timeout is cancelled before a new one starts, hopePlayState becomes
     * PLAYING before any error can be checked against it, and the heartbeat starts before
     * listeners hear state 1 and a 1280x720 size.
     */
    open fun startInternal(playerCallback: PlayerCallBack) {
        if (mTimeoutFuture != null)
            mTimeoutFuture!!.cancel(true)
        startTimeoutCount()
        hopePlayState = PlayingState.PLAYING
        // Reapplies the current mute flag unchanged, passing it through audioEnable.
        audioEnable(!speakerMute)
        clearCommandRemoveableDelayTask()
        beginHeartJump()
        playingState = PlayingState.PREPARING
        mAddxPlayerStateListener?.get()?.onPlayerState(1, A4xCommonEntity.ErrorMessage.ERR_IN_PROGRESS)
        mAddxPlayerStateListener?.get()?.onVideoSizeChanged(this, A4xCommonEntity.VideoResolution.VIDEO_SIZE_1280x720.value)
    }


    /**
     * Without a data source this only logs and returns, so no timeout or heartbeat starts.
     */
    override fun startLive(resolution: String, customParam: A4xCommonEntity.CustomParam) {
        if (mDeviceSnSource == null) {
            LogUtils.d(TAG, "--startplay----------------mDeviceSnSource == null")
            return
        }
        mPlayType = PlayType.NORMAL_PLAY
        startInternal(object : PlayerCallBack {
            override fun error(errorCode: Int?, errorMsg: String?, throwable: Throwable?) {
                LogUtils.w(TAG, "showAndSendPlay-------callBackOnErrorToViewIfActive-----PlayerErrorState.ERROR_TIME_OUT- ")
            }

            override fun completed(data: Any?) {}
        })
    }

    /**
     * Has no data-source check; startInternal reaches beginHeartJump, which dereferences
     * mDeviceSnSource.
     */
    override fun startSdcard(startTime: Long) {
        mPlayType = PlayType.SD_CARD_PLAY
        mPlayTime = startTime
        startInternal(object : PlayerCallBack {
            override fun error(errorCode: Int?, errorMsg: String?, throwable: Throwable?) {}

            override fun completed(data: Any?) {}
        })

    }


    /**
     * Switches to data-fetch mode and restarts the 40-second timeout, so the list request is
     * reported as timed out if nothing cancels it.
     */
    override fun getSDVideoList(entry: SdcardPlaybackEntry, callback: A4xCommonEntity.IVideoRecordCallback) {
        LogUtils.d(TAG, "--getSdVideoList------" + mDeviceSnSource?.serialNumber)
        mPlayType = PlayType.SD_CARD_GET_DATA
        clearCommandRemoveableDelayTask()

        if (mTimeoutFuture != null)
            mTimeoutFuture?.cancel(true)

        startTimeoutCount()
    }


    /**
     * Cancels any running timeout but, unlike getSDVideoList, starts no new one.
     */
    override fun dayHasVideo(sdcardPlaybackEntry: SdcardPlaybackEntry, callback: A4xCommonEntity.IHaveRecordDayCallback?) {
        LogUtils.d(TAG, "--getSdHasVideoDays------" + mDeviceSnSource?.serialNumber)
        mPlayType = PlayType.SD_CARD_GET_DATA
        clearCommandRemoveableDelayTask()

        if (mTimeoutFuture != null)
            mTimeoutFuture?.cancel(true)

    }

    /**
     * Listeners are told only while the caller still wants playback; since both states then become
     * ERROR, a second call in a row does not notify again, and an error after stopLive is not
     * shown.
     */
    open fun callBackOnErrorToViewIfActive(error: Int) {
        if (hopePlayState == PlayingState.PLAYING) {
            if (null != mAddxPlayerStateListener) {
                LogUtils.e(TAG, "callBackOnErrorToViewIfActive----onError --------:$error")
                mAddxPlayerStateListener?.get()?.onPlayerState(4, A4xCommonEntity.ErrorMessage.ERR_FAILED)
            }
        }
        hopePlayState = PlayingState.ERROR
        playingState = PlayingState.ERROR
        if (mTimeoutFuture != null)
            mTimeoutFuture?.cancel(true)
    }

    override fun getPlayerStatInfo(): PlayerStatsInfo? {
        return playerStatsInfo
    }

    fun recordRequest(action: String, callback: PlayerCallBack?): String {
        return recordRequest(action, callback, false)
    }

    /**
     * The key is the action, an underscore and the current milliseconds, so two requests for the
     * same action in the same millisecond share a key and the map keeps only the later one.
     * mustCallback items survive clearCommandRemoveableDelayTask.
     */
    fun recordRequest(action: String, callback: PlayerCallBack?, mustCallback: Boolean): String {
        val key = action + "_" + System.currentTimeMillis()
        val item = DelayedItem(COMMAND_TIMEOUT_SPAN, key, action, WeakReference(callback), DATA_CHANNEL_DELAY_TASH, mustCallback)
        if (channelMessageMap != null)
            channelMessageMap?.put(key, item)
        channelMessageDelayQueue.put(item)
        return key
    }

    /**
     * Holds an absolute wall-clock deadline in milliseconds, built from a delay given in seconds.
     */
    class DelayedItem(time: Long, var requestId: String, var action: String, var callback: WeakReference<PlayerCallBack?>?, var delayType: Int, var mustCallback: Boolean) :
        Delayed {

        var time: Long
        var data: Any? = null
        /**
         * Resets the deadline to t seconds from now; a DelayQueue does not reorder an item already
         * inside it when this changes.
         */
        fun updateDelayTime(t: Long) {
            time = System.currentTimeMillis() + t * 1000
        }

        /**
         * Earlier or equal deadlines sort first and 0 is never returned; comparing with a Delayed
         * that is not a DelayedItem throws.
         */
        override fun compareTo(other: Delayed?): Int {
            val other: DelayedItem = (other as? DelayedItem)!!
            return if (this.time - other.time <= 0) -1 else 1
        }

        init {
            this.time = System.currentTimeMillis() + time * 1000
        }

        /**
         * A 20-second item checked 5 seconds after creation gives 15 for SECONDS; once this
         * reaches 0 or less, take() returns the item.
         */
        override fun getDelay(timeUnit: TimeUnit): Long {
            return timeUnit.convert(time - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
        }
    }

    enum class PlayingState {
        /**
         * Preparing playing state.
         */
        PREPARING,
        /**
         * Playing playing state.
         */
        PLAYING,
        /**
         * Stop playing state.
         */
        STOP,
        ERROR
    }

    /**
     * SD_CARD_GET_DATA is set by getSDVideoList and dayHasVideo, SD_CARD_PLAY by startSdcard,
     * NORMAL_PLAY by startLive.
     */
    enum class PlayType {
        /**
         * Sdcard get data play type.
         */
        SD_CARD_GET_DATA,
        SD_CARD_PLAY,
        NORMAL_PLAY
    }


}
