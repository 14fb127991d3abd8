/*
 * Wraps one A4x media player behind IVideoPlayer so the app can drive live view, SD-card playback,
 * recording, PTZ and preset points on one device. The constructor initialises the A4x SDK with the
 * signed-in user's token, and setDataSource then creates the player and attaches the SDK
 * listeners. Those listeners record the player state in mPlayState and forward each event to
 * whatever IAddxPlayerStateListener is held in mPlayerStateListener at that moment. Nearly every
 * other method is a thin delegate that does nothing while mPlayer is null, so setDataSource must
 * run first. Preset points combine a player screenshot, a player preset command and server upload,
 * listing and deletion through ApiClient.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import android.view.SurfaceView

import com.a4x.player.A4xCommonEntity
import com.a4x.player.A4xCommonEntity.CustomParam
import com.a4x.player.A4xCommonEntity.ErrorMessage
import com.a4x.player.A4xCommonEntity.IHaveRecordDayCallback
import com.a4x.player.A4xCommonEntity.ILocalAudioListener
import com.a4x.player.A4xCommonEntity.IPlayerCallback
import com.a4x.player.A4xCommonEntity.RecordFileSlice
import com.a4x.player.A4xMediaPlayerController
import com.a4x.player.A4xServiceContext
import com.a4x.player.A4xVideoViewRender
import com.a4x.player.IA4xLogReportListener
import com.a4x.player.IA4xMediaPlayer
import com.a4x.player.IA4xOnPlayerStateListener
import com.belvovia.common.utils.BitmapUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.CommonPreLocationEntry
import com.ai.addx.model.request.PreLocationEntity
import com.ai.addx.model.request.SdcardPlaybackEntry
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.GetSdHasVideoDayResponse
import com.ai.addx.model.response.PreLocationResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.IDeviceClient
import com.ai.addxbase.IDeviceClient.ResponseMessage
import com.ai.addxbase.addxmonitor.FileLogUpload
import com.ai.addxnet.ApiClient
import com.ai.addxnet.KeepAliveManager
import com.ai.addxvideo.addxvideoplay.LiveHelper
import com.ai.addxvideo.addxvideoplay.PreLocationAdapter
import com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer.CommandDataBeans
import com.alibaba.fastjson.JSON

import java.lang.ref.WeakReference
import java.util.HashMap

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Each instance owns at most one player, created lazily in setDataSource and keyed by the device
 * serial number.
 */
class WebrtcPlayerWrap(appInfo: A4xServiceContext.AppInfo, serverUrl: String) : IVideoPlayer {

    /**
     * Runs on every construction and dereferences the current user with !!, so building a wrapper
     * before an account is signed in throws.
     */
    init {
        A4xMediaPlayerController.instance().a4xSDKInit(
            Utils.getApp().applicationContext, appInfo, serverUrl,
            AccountManager.getInstance().user!!.token.token
        )
    }

    /**
     * Created once on the first setDataSource and reused on later calls; it writes mPlayState and
     * forwards state and stream stats.
     */
    var mStateListener: IA4xOnPlayerStateListener? = null
    /**
     * Rebuilt on every setDataSource; forwards microphone frames from the SDK to the app listener.
     */
    var mLocalAudioDataListener: ILocalAudioListener? = null

    /**
     * Rebuilt on every setDataSource; forwards device push messages from the SDK to the app
     * listener.
     */
    var mDevDataPushListener: A4xCommonEntity.IDeviceDataPushListener? = null

    /**
     * Null until setDataSource; while null, delegating calls silently do nothing and callbacks
     * passed to them are never invoked.
     */
    var mPlayer: IA4xMediaPlayer? = null
    /**
     * Last device given to setDataSource; release and setDeviceModel read its serial number.
     */
    var mSource: DeviceBean? = null

    /**
     * Held weakly, so the caller must keep its own strong reference or callbacks stop once the
     * listener is collected.
     */
    var mPlayerStateListener: WeakReference<IAddxPlayerStateListener>? = null

    /**
     * Last state reported through mStateListener.onState; 0 until the first report, and the only
     * input to isPreparing and isPlaying.
     */
    var mPlayState: Int = 0

    var TAG = "WebrtcPlayerWrap"
    /**
     * Reassigned on each addPreLocationPoint call and read when the screenshot completes, so that
     * later read picks up the most recently assigned callback.
     */
    var mAddPreLocationPointCallBack: IPlayerCallback? = null

    /**
     * Requires mSource to be set, because of the !! below, so call it only after setDataSource.
     */
    fun setDeviceModel() {
        // LiveHelper.parseRatio fills this map, and only its values are sent as the supported
        // resolutions.
        val mDeviceRatioList = HashMap<Int, String>()
        LiveHelper.parseRatio(mDeviceRatioList, mSource!!)
        val model = A4xCommonEntity.DeviceModel()
        model.sn = mSource?.serialNumber
        model.supportResolution = mDeviceRatioList.values.toTypedArray()
        LogUtils.d(TAG, "setDeviceModel---:${model.supportResolution[0]}")
        mPlayer?.setDeviceModel(model)
    }

    override fun isPreparing(): Boolean {
        LogUtils.d(TAG, "=====isPreparing")
        // player states 0, 5 and 6 are not counted as preparing
        return mPlayState != 0 && mPlayState != 5
                && mPlayState != 6
    }

    override fun isPlaying(): Boolean {
        LogUtils.d(TAG, "=====isPlaying")
        return mPlayState == 2
    }

    /**
     * A null source throws at the !! in the log line before anything else runs.
     */
    override fun setDataSource(source: DeviceBean?) {
        LogUtils.d(TAG, "====setDataSource, devId=${source!!.serialNumber}")
        // The player is created only once, so a later call with another device keeps the player
        // built for the first serial number.
        if (mPlayer == null) {
            mPlayer =
                A4xMediaPlayerController.instance().createPlayer(source.serialNumber)
        }
        mSource = source
        // Registers the keep-alive setting for this device, using the device's isKillKeepAlive
        // flag.
        KeepAliveManager.INTANCE.setDeviceKeepAlive(
            mSource!!.serialNumber,
            mSource!!.isKillKeepAlive
        )

        if (mStateListener == null) {
            mStateListener = object : IA4xOnPlayerStateListener {
                override fun onState(
                    topic: String?,
                    state: Int,
                    information: ErrorMessage?
                ) {
                    LogUtils.d(
                        TAG, "======PlayerStateListener, onState=$state" +
                                "--WebrtcPlayerWrap_hash:${this@WebrtcPlayerWrap.hashCode()}--listen is null:${mPlayerStateListener?.get() == null}---mSource:${mSource?.serialNumber}"
                    )
                    // Stored before forwarding, so a listener that queries isPlaying or
                    // isPreparing from inside onPlayerState already sees the new state.
                    mPlayState = state
                    mPlayerStateListener?.get()?.onPlayerState(state, information)
                }

                override fun onStreamStats(recvStats: Int) {
                    LogUtils.d(
                        TAG, "======PlayerStateListener, recvStats=$recvStats" +
                                "--WebrtcPlayerWrap_hash:${this@WebrtcPlayerWrap.hashCode()}----listen is null:${mPlayerStateListener?.get() == null}---mSource:${mSource?.serialNumber}"
                    )
                    // The stat is widened to Long because onDownloadSpeedUpdate takes a Long.
                    mPlayerStateListener?.get()?.onDownloadSpeedUpdate(recvStats.toLong())
                }

                override fun onDebug(detail: MutableMap<String, String>?) {

                }

            }
        }
        mPlayer?.setPlayerStateListener(mStateListener)
        // Report topics go to the app listener before being logged.
        mPlayer?.setLogReportListener(IA4xLogReportListener { topic, info ->
            mPlayerStateListener?.get()?.onReport(topic, info)
            LogUtils.d(
                TAG,
                "=====onReport, topic=$topic\n serialNumber=${info.serialNumber}\n traceId=${info.sessionId}\n userId=${info.userId}\n" +
                        " clickId=${info.clickId}\n cmd=${info.cmd}\n connectLog=\n${info.connectLog}\n error_msg=${info.error_msg}\n " +
                        "wait_time=${info.wait_time}\n p2p_connection_type=${info.p2p_connection_type}\n stream_protocol=${info.stream_protocol}\n download_speeds=${info.download_speeds}"
            )
        })

        mLocalAudioDataListener = object : ILocalAudioListener {
            override fun OnLocalAudio(data: ByteArray?) {
                mPlayerStateListener?.get()?.onMicFrame(data)
            }
        }
        mPlayer?.setLocalAudioListener(mLocalAudioDataListener)
        mDevDataPushListener = object : A4xCommonEntity.IDeviceDataPushListener {
            override fun onDevicePush(action: String?, instancetype: Any?) {
                LogUtils.d(
                    TAG, "======onDevicePush, instancetype=${instancetype}" +
                            "---WebrtcPlayerWrap_hash:${this@WebrtcPlayerWrap.hashCode()}----listen is null:${mPlayerStateListener?.get() == null}--mSource:${mSource?.serialNumber}"
                )
                mPlayerStateListener?.get()?.onDeviceMsgPush(action, instancetype)
            }

        }
        mPlayer?.setDevDataPushListener(mDevDataPushListener)
    }

    override fun setVolume(volume: Float) {
        LogUtils.d(TAG, "=====setVolume")
        mPlayer?.setVolume(volume.toDouble())
    }

    override fun audioEnable(enable: Boolean) {
        LogUtils.d(TAG, "=====WebrtcPlayerWrap, audioEnable")
        mPlayer?.audioEnable(enable)
    }

    override fun speakEnable(enable: Boolean) {
        LogUtils.d(TAG, "======setMicEnable, enable=$enable")
        mPlayer?.speakEnable(enable)
    }

    override fun startLive(resolution: String, customParam: CustomParam) {
        LogUtils.d(TAG, "=====startLive==resolution:$resolution")
        // Log level and log file path are set again before every live start.
        setLogLevel()
        mPlayer?.startLive(resolution, customParam)
    }

    override fun stopLive() {
        LogUtils.d(TAG, "=====stopLive")
        mPlayer?.stopLive(20)
    }

    override fun release() {
        LogUtils.d(TAG, "=====release")
        // Destroys the player through the controller by serial number; mPlayer and mSource stay
        // assigned afterwards.
        A4xMediaPlayerController.instance().destroyPlayer(mSource?.serialNumber)
    }

    override fun screenShot(screenSpotCallBack: ScreenSpotCallBack?) {
        LogUtils.d(TAG, "=====screenShot")
        mPlayer?.let {
            // The callback is dereferenced with !! when the screenshot completes, so a null
            // callback throws at that point.
            it.screenshot { bitmap ->
                LogUtils.d(TAG, "=====screenshot complete")
                screenSpotCallBack!!.completed(bitmap)
            }
        }
    }

    override fun dayHasVideo(
        entry: SdcardPlaybackEntry?,
        callBack: IHaveRecordDayCallback?
    ) {
        LogUtils.d(TAG, "=====getSdHasVideoDays, starttime=${entry!!.startTime}")
        // Entry times are in milliseconds and the player takes whole seconds; integer division
        // truncates, so 90_000 becomes 90 and 1_999 becomes 1.
        mPlayer?.dayHasRecord(entry.startTime / 1000, entry.endTime / 1000, callBack)
    }

    override fun setRenderView(surfaceView: SurfaceView?) {
        LogUtils.d(TAG, "=====setRenderView, surfaceView=$surfaceView, player=$mPlayer")
        mPlayer?.let {
            // The view must be an A4xVideoViewRender; any other SurfaceView, or null, fails this
            // cast and throws.
            it.setRenderView(surfaceView as A4xVideoViewRender)
        }
    }

    override fun setListener(addxPlayerStateListener: IAddxPlayerStateListener?) {
        LogUtils.d(
            TAG,
            "=====setListener, surfaceView=" + "----------WebrtcPlayerWrap_hash:${hashCode()}-----mSource:${mSource?.serialNumber}"
        )
        // A null argument still builds a reference, and callbacks then reach no one.
        mPlayerStateListener = WeakReference<IAddxPlayerStateListener>(addxPlayerStateListener)
    }

    override fun startSdcard(startTime: Long) {
        LogUtils.d(TAG, "=====startSdcard")
        mPlayer?.startPlayback(startTime)
    }

    override fun stopSdcard(delayReleaseTime: Int) {
        mPlayer?.stopPlayback(delayReleaseTime)
    }

    override fun setWhiteLight(enable: Boolean?, playerCallBack: IPlayerCallback?) {
        LogUtils.d(TAG, "======sendWightLight")
        mPlayer?.let {
            it.setWhiteLight(enable, playerCallBack)
        }
    }

    override fun setResolution(ratio: String?, callback: IPlayerCallback) {
        LogUtils.d(TAG, "=====setResolution, ratio=$ratio")
        mPlayer?.let {
            it.setResolution(ratio, callback)
        }
    }

    /**
     * The path comes from LiveHelper.getRecordPath and is returned even when mPlayer is null and
     * nothing is recorded.
     */
    override fun startRecord(
        callback: IPlayerCallback?
    ): String? {
        val path = LiveHelper.getRecordPath()
        LogUtils.d(TAG, "======startRecording, path=$path")
        mPlayer?.let {
            it.startRecord(path, callback)
        }
        return path
    }

    override fun stopRecord(callback: IPlayerCallback?) {
        LogUtils.d(TAG, "======stopRecording")
        mPlayer?.let {
            it.stopRecord(callback)
        }
    }

    override fun getSDVideoList(
        entry: SdcardPlaybackEntry?,
        callback: A4xCommonEntity.IVideoRecordCallback?
    ) {
        // A null entry throws here; the range is converted from milliseconds to seconds, the same
        // way as in dayHasVideo.
        LogUtils.d(TAG, "=====getSdVideoList,starttime=" + entry!!.startTime)
        mPlayer?.let {
            it.getRecordFileList(entry.startTime / 1000, entry.endTime / 1000, callback)
        }

    }

    override fun setAlarm(callback: A4xCommonEntity.IPlayerCallback?) {
        LogUtils.d(TAG, "======triggerAlarm")
        mPlayer?.let {
            it.triggerAlarm(callback)
        }
    }

    override fun getPlayerStatInfo(): PlayerStatsInfo? {
        LogUtils.d(TAG, "======getPlayerStatInfo")
        // No stats are exposed; the result is null on every call.
        return null
    }

    override fun onMicFrame(data: ByteArray?) {
    }

    override fun switchHandsetAndSpeaker(isHandset: Boolean?) {
        mPlayer?.switchHandsetAndSpeaker(isHandset)
    }

    fun setLogLevel() {
        mPlayer?.setLogLevel(
            0,
            FileLogUpload.getLiveLogFilePath()
        )
    }

    /**
     * Flow: take a screenshot, save it compressed to PreLocationAdapter.SAVE_FILE, send addPreset
     * to the device, parse the coordinate from its reply, then upload name, serial and coordinate.
     * Every local failure reports -10000000. If mPlayer is null, callBack is never called.
     */
    override fun addPreLocationPoint(
        name: String?,
        serialNumber: String?,
        callBack: IDeviceClient.ResultListener<String>?
    ) {
        LogUtils.d(TAG, "======addPreLocationPoint")
        // A device-side error discards the SDK's code and message and reports -10000000 with an
        // empty message.
        mAddPreLocationPointCallBack = object : IPlayerCallback {
            override fun onError(errorCode: Int, errorMsg: String) {
                callBack?.onResult(
                    ResponseMessage(
                        -10000000,
                        ""
                    )
                )
            }

            override fun onComplete(data: Any?) {
                LogUtils.d(
                    TAG,
                    "======addPreLocationPoint===onComplete===data:$data"
                )
                // Only a String reply is parsed; any other type, including null, is reported as
                // "data is not string".
                if (data is String) {
                    val saveRocker =
                        JSON.parseObject<CommandDataBeans.SaveRocker>(
                            data,
                            CommandDataBeans.SaveRocker::class.java
                        )
                    LogUtils.d(
                        TAG,
                        "======addPreLocationPoint===saveRocker.coordinate:${saveRocker.coordinate}" +
                                "===callBack is null:${callBack == null}"
                    )
                    val entity = PreLocationEntity()
                    entity.rotationPointName = name
                    entity.serialNumber = serialNumber
                    entity.coordinate = saveRocker.coordinate
                    // The upload runs on the io scheduler and its result is delivered on the main
                    // thread.
                    ApiClient.getInstance().uploadPreLocation(
                        PreLocationAdapter.SAVE_FILE, entity
                    ).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribeOn(Schedulers.io()).subscribe(Action1<BaseResponse> { t ->
                        LogUtils.d(
                            TAG,
                            "======addPreLocationPoint===saveRocker===suc:" + t.result
                        )
                        // On success the listener receives the server result and message together
                        // with the coordinate returned by the device.
                        callBack?.onResult(
                            ResponseMessage(t.result, t.msg),
                            saveRocker.coordinate
                        )
                    }, Action1 { throwable
                        ->
                        callBack?.onResult(
                            ResponseMessage(
                                -10000000,
                                throwable.toString()
                            )
                        )
                    }
                    )
                } else {
                    callBack?.onResult(
                        ResponseMessage(
                            -10000000,
                            "data is not string"
                        )
                    )
                }
            }
        }
        mPlayer?.let { playerit ->
            playerit.screenshot { screenshot ->
                try {
                    // A null screenshot stops the flow before any file is written or any preset
                    // command is sent.
                    if (null == screenshot) {
                        callBack?.onResult(
                            ResponseMessage(
                                -10000000,
                                "shot img fail"
                            )
                        )
                    } else {
                        // The image must be saved before addPreset, because the later upload reads
                        // PreLocationAdapter.SAVE_FILE.
                        BitmapUtils.saveAndCompressBitmap(
                            screenshot, 320f, 180f, PreLocationAdapter.SAVE_FILE
                        )
                        mPlayer?.addPreset(name, serialNumber, mAddPreLocationPointCallBack)
                    }
                } catch (e: Exception) {
                    callBack?.onResult(
                        ResponseMessage(
                            -10000000,
                            e.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Deletes the point on the server only, with no player command, so it works even when mPlayer
     * is null.
     */
    override fun deletePreLocationPoint(
        serialNumber: String?,
        pointId: Int,
        callBack: IDeviceClient.ResultListener<Any>?
    ) {
        LogUtils.d(TAG, "======deletePreLocationPoint")
        val entry = CommonPreLocationEntry()
        entry.serialNumber = serialNumber
        entry.pointId = pointId
        // The request runs on io and the result arrives on the main thread; a failure becomes
        // -10000000 with the throwable's text.
        ApiClient.getInstance().deletePreLocation(entry).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe(object : Action1<BaseResponse> {
            override fun call(t: BaseResponse) {
                callBack?.onResult(ResponseMessage(t.result, t.msg))
            }
        }, Action1 { throwable ->
            callBack?.onResult(
                ResponseMessage(
                    -10000000,
                    throwable.toString()
                )
            )
        })
    }

    /**
     * Loads the preset list from the server for this serial number, with no player involved.
     */
    override fun getPreLocationPoints(
        serialNumber: String?,
        callBack: IDeviceClient.ResultListener<List<PreLocationResponse.DataBean.PreLocationBean>>?
    ) {
        LogUtils.d(TAG, "======getPreLocationPoints")
        val entry = SerialNoEntry(serialNumber)
        ApiClient.getInstance().loadPreLoacation(entry).
            observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(object : Action1<PreLocationResponse> {
                override fun call(t: PreLocationResponse) {
                    // The list is taken from t.data and passed along with the server result code
                    // and message.
                    callBack?.onResult(ResponseMessage(t.result, t.msg), t.data.list)
                }
            }, Action1<Throwable?> { throwable ->
                callBack?.onResult(
                    ResponseMessage(
                        -10000000,
                        throwable.toString()
                    )
                )
            })
    }

    override fun setPreLocationPoint(coordinate: String?, callBack: IPlayerCallback?) {
        LogUtils.d(TAG, "======setPreLocationPoint")
        // Moves the device to a stored preset coordinate, such as one returned in an earlier
        // addPreLocationPoint result.
        mPlayer?.setPreset(coordinate, callBack)
    }

    override fun setKeepAlive() {
        mPlayer?.setKeepalive()
    }

    override fun setPtz(x: Float, y: Float, callBack: IPlayerCallback?) {
        LogUtils.d(TAG, "======setPtz")
        mPlayer?.let {
            // The x and y values are passed to the SDK unchanged.
            it.PTZControl(x, y, callBack)
        }
    }

    fun initAPMode(apAddr: String, userId: String) {
        mPlayer?.let {
            it.initAPMode(apAddr, userId)
        }
    }

    fun setAPToken(token: String?) {
        mPlayer?.let {
            it.setAPToken(token)
        }
    }

    /**
     * Turns the SDK's record slice list into VideoInfoEntity rows for a PlayerCallBack, and
     * complete must be assigned before onComplete runs.
     */
    class RecordResponseCallback : A4xCommonEntity.IVideoRecordCallback {

        var complete: PlayerCallBack? = null

        /**
         * A null data argument throws at the first log line.
         */
        override fun onComplete(data: RecordFileSlice?) {
            LogUtils.d("WebrtcPlayerWrap", "=====RecordResponseCallback, completed")
            LogUtils.d(
                "WebrtcPlayerWrap", "========getRecordFileList, file slice.size=" +
                        data!!.dayRecordSlice.size
            )
            val list = mutableListOf<GetSdHasVideoDayResponse.DataBean.VideoInfoEntity>()
            for (i in 0 until data.dayRecordSlice!!.size) {
                LogUtils.d(
                    "WebrtcPlayerWrap", "========recordfile starttm=" +
                            data.dayRecordSlice[i].startTime +
                            ", stoptm=" + data.dayRecordSlice[i].stopTime
                )
                val bean = GetSdHasVideoDayResponse.DataBean.VideoInfoEntity()
                bean.setHasVideo(true)
                // Slice start times are divided by 1000 and truncated, so 5_000 becomes 5 and
                // 5_999 also becomes 5. Stop times are only logged and never copied.
                bean.startTime = (data.dayRecordSlice[i].startTime / 1000).toInt()
                list.add(bean)
            }
            // An empty slice list still calls completed, with an empty list.
            complete!!.completed(list)
        }

        /**
         * Errors are only logged, so complete is never called and its receiver gets no result.
         */
        override fun onError(errorCode: Int, errorMsg: String?) {
            LogUtils.d("WebrtcPlayerWrap", "=====RecordResponseCallback, error")
        }
    }

}
