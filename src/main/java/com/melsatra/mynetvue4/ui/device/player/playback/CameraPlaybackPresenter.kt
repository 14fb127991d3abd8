/*
 * Drives playback of recorded video for one device. A seek goes through onPlaybackSeek and then
 * checkPlayback, which enters the loading state, locks the seek bar, and either seeks on a
 * connected service or registers the callback and starts playback. The service handler routes
 * missing-file and recent-record events here. Two fields carry state between calls:
 * showBarsAfterTimeChanged is set by a seek and used up by the next stopVideoLoading(Boolean), and
 * recentRecord is stored by a blocking recent-record event and read by startRecentRecord.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.widget.Toast
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.event.NvCameraServiceRecentRecordEvent
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerView
import com.melsatra.mynetvue4.ui.device.player.CameraServiceHandler
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordStarter
import org.slf4j.LoggerFactory
import java.util.Date
import java.util.TimeZone

open class CameraPlaybackPresenter(context: Context, view: CameraPlayerView,
                                   val model: CameraPlaybackModel,
                                   device: NVLocalDeviceNode) : CameraPlayerPresenter(context, view, model, device), RecentRecordStarter {
    /**
     * Set by checkPlayback; the next stopVideoLoading(true) passes true to the base class only if
     * a seek happened since the last stop, and the flag is then cleared.
     */
    private var showBarsAfterTimeChanged = false
    /**
     * Start time of a blocking recent recording, or -1 when there is none; startRecentRecord seeks
     * only when this is above zero.
     */
    private var recentRecord: Long = -1

    /**
     * Locking the seek bar here makes handleTimestampChanged drop wheel changes until loading
     * stops.
     */
    override fun startVideoLoading() {
        LOG.debug("---")
        super.startVideoLoading()
        model.apply {
            hideRecentRecord()
            isSeekBarModifiable = false
        }
    }

    override fun stopVideoLoading() {
        LOG.debug("---")
        super.stopVideoLoading()
        model.isSeekBarModifiable = true
    }

    /**
     * Unlike a blocked recent record, this stops the player rather than pausing it.
     */
    fun handlePlaybackFileNotFound() {
        model.showNoData(context)
        hideMenu()
        holdPluginOnLandscape()
        stopPlayer()
    }

    /**
     * When blocked, the time is kept and the player paused so that startRecentRecord can jump
     * there later. Otherwise only a toast is shown and playback carries on. The event message is
     * logged as the backward value.
     */
    fun handleRecentRecord(event: NvCameraServiceRecentRecordEvent) {
        val nextStartTime = event.nextStartTime
        val block = event.isBlocked
        val text = formatTime(nextStartTime)
        LOG.warn("found recently record: nextStartTime:({}, {}), backward:{}, blocked:{}", nextStartTime, text, event.message, block)
        if (block) {
            recentRecord = nextStartTime
            model.showRecentRecord(context, text)
            hideMenu()
            holdPluginOnLandscape()
            pausePlayer()
        } else {
            Toast.makeText(context, R.string.Replay_Text_LatestVideoTip, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Time changes that arrive while video is loading are dropped.
     */
    override fun handleTimestampChanged(timezone: TimeZone?, wheelStr: String?, timestamp: Long, async: Boolean) {
        val isModifiable = model.isSeekBarModifiable
        if (!isModifiable) {
            LOG.debug("setTime: ignored on unmodifiable: {}", wheelStr)
            return
        }
        super.handleTimestampChanged(timezone, wheelStr, timestamp, async)
    }

    override fun ignoreControllerToggleEvent(): Boolean {
        return super.ignoreControllerToggleEvent()
    }

    /**
     * For example, startVideo true right after a seek passes true, while a second call with no
     * seek in between passes false.
     */
    override fun stopVideoLoading(startVideo: Boolean) {
        super.stopVideoLoading(startVideo && showBarsAfterTimeChanged)
        showBarsAfterTimeChanged = false
    }

    /**
     * Always returns true, because checkPlayback does.
     */
    override fun onPlaybackSeek(service: NvCameraServiceCenter?, time: Long): Boolean {
        super.onPlaybackSeek(service, time)
        return checkPlayback(service, device, model)
    }

    override fun startRecentRecord(context: Context) {
        LOG.debug("time:{}, {}", recentRecord, formatTime(recentRecord))
        if (recentRecord > 0) {
            seek(recentRecord)
        }
    }

    /**
     * Starts nothing and reports success; playback is started from onPlaybackSeek instead.
     */
    override fun doStart(service: NvCameraServiceCenter, handler: CameraServiceHandler?): Boolean {
        return true
    }

    /**
     * The loading state is entered first so the seek bar is locked before any service call, and
     * the flag is set so the matching stop can show the bars.
     */
    private fun checkPlayback(service: NvCameraServiceCenter?, device: NVLocalDeviceNode, model: CameraPlaybackModel): Boolean {
        startVideoLoading()
        showBarsAfterTimeChanged = true
        stopRecorder(false)
        val type = model.type
        val shouldSeek = true
        val ps_type = PlayerType.toPlaybackType(type)
        val ps_from = model.getPlaybackStartTime()
        val ps_to = model.playbackEndTime
        LOG.info("type:{}, start:{}, SN:{}, T:{}", type, ps_from, device.serialNumber, Date(ps_from).toLocaleString())
        LOG.info("service:{}, callback:{}", service, serviceCallback)
        // A null service throws here. The callback is set before playback starts on a disconnected
        // service, and cloud recordings get their storage controller set up first.
        if (service!!.isConnected) {
            /*
             * have current instance
             */
            LOG.info("camera.connect: playbackSeek:" + device.serialNumber + ", type:" + ps_type + ", time:" + ps_from + " ~ " + ps_to)
            service.playbackSeek(ps_type, ps_from, ps_to)
        } else {
            service.setServiceCallback(serviceCallback)
            if (ps_type == PlaybackType.CLOUD_RECORDING) {
                device.setupCloudStorageController(service)
            }
            LOG.info("camera.connect: playback:" + device.serialNumber + ", type:" + ps_type + ", time:" + ps_from + " ~ " + ps_to)
            service.playback(ps_type, ps_from, ps_to)
        }
        return shouldSeek
    }

    override fun handleVideoChannelSelected(context: Context?, taskType: ENvCameraTaskType?, serialNumber: String?, param: NvCameraChannelParamVideo?) {
        checkPlaybackTimeIfNeeded(context, param, taskType)
        super.handleVideoChannelSelected(context, taskType, serialNumber, param)
    }

    /**
     * This runs only for replay tasks with a parameter, and only while the model asks for the
     * check; the flag is cleared either way. Here playTime is scaled by 1000 against the start
     * time: if 1,000,000 is requested and playTime is 1,015, the difference of 15,000 is over
     * 12,000, so the latest-video tip is shown.
     */
    private fun checkPlaybackTimeIfNeeded(context: Context?, param: NvCameraChannelParamVideo?, taskType: ENvCameraTaskType?) {
        val model = model
        if (param != null && ENvCameraTaskType.REPLAY == taskType) {
            if (model.shouldCheckPlaybackTime()) {
                val diff = param.playTime * 1000L - model.playbackStartTime
                if (diff > PLAYBACK_GOP_COMPAT) {
                    // The context is needed only on this path and throws if null.
                    val text = context!!.getString(R.string.Replay_Text_LatestVideoTip)
                    model.showMessage(text)
                }
                model.setShouldCheckPlayTime(false)
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("CameraPlaybackPresenter")
        /**
         * 12 seconds in the same unit as the playback start time, allowed between the requested
         * and the actual start.
         */
        private const val PLAYBACK_GOP_COMPAT = 12 * 1000L
    }
}
