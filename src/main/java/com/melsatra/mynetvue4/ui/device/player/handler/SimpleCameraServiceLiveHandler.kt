/*
 * Receives camera service callbacks, feeds each media frame into the real player, and posts
 * service events and per-frame timing to the main thread through an inner Handler. On the main
 * thread, events are dispatched by type to drive video loading, disconnection and retry state,
 * plugin logging and channel selection. Optional diagnostic text about the device and stream is
 * built and pushed into the player model. Posted messages are discarded unless resume() was called
 * more recently than pause(). Diagnostics are produced only after
 * setEnableInfoChangedListener(true).
 */
package com.melsatra.mynetvue4.ui.device.player.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamFlip
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLullaby
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSDCard
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSyncTime
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTH
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamVolume
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.ui.device.player.MediaInfoTrace
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer
import org.json.JSONException
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.Locale

open class SimpleCameraServiceLiveHandler(
    presenter: PlayerPresenterTpl,
    private val device: NVLocalDeviceNode?,
    private val cameraPlayer: SimpleCameraPlayer) : INvCameraServiceCallback {

    companion object {

        private val LOG = LoggerFactory.getLogger(SimpleCameraServiceLiveHandler::class.java.simpleName)

        /**
         * Returns "N" for null and "Y" otherwise, so error logs show which of plugin and
         * plugin.param was absent without printing either.
         */
        private fun info(o: Any?): String = if (o ==null) "N" else "Y"
    }

    /**
     * Holding the presenter weakly keeps this handler from keeping it reachable, so the presenter
     * getter can return null at any time and every use goes through a safe call.
     */
    private val reference = WeakReference<PlayerPresenterTpl>(presenter)
    open val presenter: PlayerPresenterTpl?
        get() = reference.get()
    /**
     * Captured strongly at construction, so model updates such as disconnection still happen after
     * the presenter itself has been collected.
     */
    private val playerModel = presenter.playerModel
    /**
     * Starts false, so nothing posted to the main thread is handled until resume() is called.
     */
    private var resumed = false
    /**
     * Written on the thread that delivers frames, after each feed, and read on the main thread
     * when streaming text is formatted; it stays empty until the first frame is fed.
     */
    private var videoCodecInfo = ""
    private val realPlayer = cameraPlayer.realPlayer
    private val uiHandler = CameraServiceUiHandler(this)
    private var enableInfoChangedListener = false
    private val infoChangedListener : MediaInfoTrace = object : MediaInfoTrace {
        override fun handleServiceInfo(serviceInfo: String) {
            playerModel.setMediaServiceInfo(serviceInfo)
        }

        override fun handleStreamingInfo(streamingInfo: String) {
            playerModel.setMediaStreamInfo(streamingInfo)
        }
    }

     fun setEnableInfoChangedListener(enabled : Boolean) {
        enableInfoChangedListener = enabled
    }

    fun resume() {
        resumed = true
    }

    fun pause() {
        resumed = false
    }

    /**
     * Events are not handled on the calling thread but queued to the main looper, so they are
     * processed one at a time in arrival order.
     */
    override fun onCameraServiceEvent(event: NvCameraServiceEvent) {
        uiHandler.notifyServiceInfoUpdated(event)
    }

    /**
     * The frame is fed before codecInfo is read, so the codec text reflects that frame. Any
     * exception from feeding or posting is logged and not passed back to the camera service.
     */
    override fun onCameraServiceData(mediaFrame: NvCameraMediaFrame) {
        try {
            if (realPlayer != null) {
                realPlayer.feed(mediaFrame)
                videoCodecInfo = realPlayer.codecInfo
            }
            if (infoChangedListener != null) {
                uiHandler.notifyStreamingInfoUpdated(mediaFrame)
            }
        } catch (e : Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Reached only from handleMessage on the main thread, after the resumed check. The diagnostic
     * text is rebuilt before dispatch, so it covers every event, including types the when ignores.
     * The casts assume each event type arrives as its matching subclass; a mismatch throws, and
     * handleMessage catches and logs it.
     */
    protected open fun handleCameraServiceEvent(event: NvCameraServiceEvent) {
        val type = event.type
        LOG.info("{}, listener:{}", event, if (infoChangedListener == null) "N" else "Y")
        handleServiceInfoUpdated(event)

        when(type) {
            ENvCameraServiceEventType.CAMERA_CONNECTING -> onConnecting()
            ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS ->
                onConnectionEstablished(event.taskType, event.mediaType)
            ENvCameraServiceEventType.CAMERA_DISCONNECTED,
            ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED -> onCameraDisconnected(event, type)
            ENvCameraServiceEventType.CAMERA_FEEDBACK_ERROR -> onCameraErrorResponse(event as NvCameraServiceErrorEvent)
            ENvCameraServiceEventType.CAMERA_PLUGIN_AVAILABLE -> onPluginAvailable(event as NvCameraServicePluginEvent)
            ENvCameraServiceEventType.CAMERA_CHANNELS_AVAILABLE -> onChannelAvailable(event as NvCameraServiceChannelEvent)
            ENvCameraServiceEventType.CAMERA_FIRST_MEDIA_FRAME -> presenter?.stopVideoLoading()
            else -> {}
        }
    }

    private fun handleServiceInfoUpdated(event : NvCameraServiceEvent) {
        if (!enableInfoChangedListener) {
            return
        }
        val s = event.toString()
        val builder = StringBuilder()

        // An empty event string is replaced by a newline, so the "service:" line is never left
        // dangling.
        val msg = if (TextUtils.isEmpty(s)) "\n" else s
        if (device == null) {
            builder.append("Invalid device node!")
            builder.append("\nservice: $msg")
        } else {
            val context = presenter?.context
            // Each raw-string block below ends up as a newline followed by its text, because
            // trimIndent drops the first and last blank lines and the four-space indent. The tz
            // and netStatus blocks therefore add ",\n" and attach to the end of the previous line,
            // for example "firmware:X,\ntz:...".
            builder.append("product: ").append(DeviceType.getDeviceType(context, device))
            builder.append(String.format("\nregion: %s/%s", device.region, device.ioTRegion))
            builder.append("""

    camera: ${device.cameraServiceInfo}
    """.trimIndent())
            // Commas in the event text are split onto separate lines, so "a=1,b=2" becomes
            // "a=1,\nb=2".
            builder.append("""

    service: ${msg.replace(",", ",\n")}
    """.trimIndent())
            builder.append("""

    device:firmware:${device.currentFirmware}
    """.trimIndent())

            builder.append("""
    ,
    tz:${device.timeZone};${device.timezoneName};${device.getTimeZone().id}
    """.trimIndent())

            builder.append("""
    ,
    ${device.netStatus}
    """.trimIndent())
        }

        infoChangedListener.handleServiceInfo(builder.toString())
    }

    /**
     * The space flag and width 14 right-align each PTS in 14 characters, so a videoPTS of 1234 is
     * printed as ten spaces followed by 1234. "I" marks a key frame and "P" marks any other frame.
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
     */
    private fun handleStreamingInfoUpdated(info: CameraStreamingInfo) {
        if (!enableInfoChangedListener) {
            return
        }
        val s = String.format(
                Locale.ENGLISH,
                "video: % 14d (%s), %s\naudio: % 14d",
                info.videoPTS, if (info.isVideoKeyFrame) "I" else "P",
                videoCodecInfo,
                info.audioPTS
        )
        infoChangedListener.handleStreamingInfo(s)
    }

    private fun onConnecting() {
        presenter?.startVideoLoading()
    }

    // Nothing to do once the connection is established.
    private fun onConnectionEstablished(
            taskType: ENvCameraTaskType,
            mediaType: ENvConnectionMediaType
    ) {
    }

    /**
     * Both a disconnect and a failed connection mark the model disconnected. Only a LIVE task also
     * shows the retry control and resets the on-screen overlay. The presenter is then asked to
     * check the reason.
     */
    private fun onCameraDisconnected(event: NvCameraServiceEvent, type: ENvCameraServiceEventType) {
        LOG.warn("type:{}, resumed:{}", type, resumed)

        playerModel.setDeviceDisconnected()
        if (event.taskType === ENvCameraTaskType.LIVE) {
            playerModel.isRetryVisible.set(true)
            playerModel.osd.reset()
        }
        presenter?.checkDisconnectedReason()
    }

    @Deprecated("")
    private fun onCameraErrorResponse(event: NvCameraServiceErrorEvent) {
        val error = event.error
        LOG.info("err:{}", error)
    }

    /**
     * A missing plugin or param is logged and ends handling. A failure to serialise the plugin for
     * the log is logged, and handling continues with the type checks.
     */
    private fun onPluginAvailable(event: NvCameraServicePluginEvent) {
        val plugin = event.plugin

        val param = plugin?.param
        if (param == null) {
            LOG.error("plugin:{}, plugin.param:{}!", info(plugin), if (plugin == null) "N" else info(plugin.param))
            return
        }
        try {
            LOG.info("{}, {}", param::class.java.simpleName, plugin.writeToJSON().toString())
        } catch (e: JSONException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }

        if (param is NvCameraPluginParamAudio) {
            val audioOn = param.audioOn
        } else if (param is NvCameraPluginParamFlip) {

        } else if (param is NvCameraPluginParamLight) {

        } else if (param is NvCameraPluginParamLullaby) {

        } else if (param is NvCameraPluginParamPTZ) {

        } else if (param is NvCameraPluginParamSDCard) {

        } else if (param is NvCameraPluginParamSyncTime) {

        } else if (param is NvCameraPluginParamTH) {

        } else if (param is NvCameraPluginParamTimeZone) {
            // The device's zone value is resolved to a TimeZone only so that its id and display
            // name can be logged.
            val timezone = param.zone
            val tz = NvTimeZoneUtils.getDeviceTimeZone(timezone)
            LOG.info("tz:ID:{}, display:{}", tz.id, tz.displayName)
        } else if (param is NvCameraPluginParamVolume) {

        } else if (param is NvCameraPluginParamWiFi) {

        } else if (param is NvCameraPluginParamWiFiList) {

        } else {
            LOG.debug("do nothing with: {}", param::class.java.simpleName)
        }
    }

    /**
     * Channel lists that arrive while paused are dropped and not replayed on resume. Null entries,
     * and channels that are neither video nor audio, are skipped. A null taskType or mediaType
     * throws at the !! operator when a matching channel is found; handleMessage catches and logs
     * this.
     */
    private fun onChannelAvailable(event: NvCameraServiceChannelEvent) {
        val channelList = event.channelList
        val taskType = event.taskType
        val mediaType = event.mediaType
        if (!resumed) {
            return
        } else if (channelList == null) {
            LOG.error("channelInfo list null!")
            return
        }
        for (info in channelList) {
            if (info == null) {
                continue
            } else if (info.mediaType == ENvMediaChannelMediaType.VIDEO) {
                onVideoChannelSelected(info, taskType!!)
            } else if (info.mediaType == ENvMediaChannelMediaType.AUDIO) {
                onAudioChannelSelected(info, taskType!!, mediaType!!)
            }
        }
    }

    private fun onAudioChannelSelected(
            info: NvCameraChannelInfo,
            taskType: ENvCameraTaskType,
            mediaType: ENvConnectionMediaType
    ) {
        // When the device node is null, two-way talk is reported as unsupported.
        cameraPlayer.setAudioInfo(info, device?.supportTwoWayTalk() ?: false)
    }

    private fun onVideoChannelSelected(info: NvCameraChannelInfo, taskType: ENvCameraTaskType) {
        presenter?.handleVideoChannelSelected(info, taskType)
    }

    /**
     * Keeps the latest PTS for each media kind, so a streaming update after an audio frame still
     * shows the last video values.
     */
    private class CameraStreamingInfo(var audioPTS : Long, var videoPTS : Long, var isVideoKeyFrame : Boolean) {
        constructor() : this(0, 0, false)

        /**
         * A video frame sets only the video fields and an audio frame sets only audioPTS. A frame
         * that is neither changes nothing.
         */
        fun updateBy(mediaFrame: NvCameraMediaFrame) {
            if (mediaFrame.isVideoFrame) {
                videoPTS = mediaFrame.pts
                isVideoKeyFrame= mediaFrame.isVideoKeyFrame
            } else if (mediaFrame.isAudioFrame) {
                audioPTS = mediaFrame.pts
            }
        }

        /**
         * A message carries this snapshot instead of the shared instance, so frames that arrive
         * later cannot change what the main thread formats.
         */
        fun copy(): CameraStreamingInfo = CameraStreamingInfo(audioPTS, videoPTS, isVideoKeyFrame)
    }

    /**
     * Bound to the main looper, so all event handling and model updates run on the UI thread. The
     * owning handler is held weakly.
     */
    private class CameraServiceUiHandler(serviceHandler: SimpleCameraServiceLiveHandler) : Handler(Looper.getMainLooper()) {

        private val reference = WeakReference<SimpleCameraServiceLiveHandler>(serviceHandler)
        private val latestInfo = CameraStreamingInfo()

        fun notifyServiceInfoUpdated(event : NvCameraServiceEvent) {
            Message.obtain(this, MSG_SERVICE_EVENT, event).sendToTarget()
        }

        fun notifyStreamingInfoUpdated(mediaFrame : NvCameraMediaFrame?) {
            // Locking latestInfo makes the update and the copy one step against concurrent frame
            // callbacks. A null frame posts nothing.
            synchronized(latestInfo) {
                mediaFrame?.also {
                    latestInfo.updateBy(mediaFrame)
                    Message.obtain(this, MSG_STREAMING_INFO, latestInfo.copy()).sendToTarget()
                }
            }
        }

        /**
         * A message is discarded when the owning handler has been collected or is paused; it is
         * not deferred. Any exception from handling is logged and goes no further, so it does not
         * leave the main looper.
         */
        override fun handleMessage(msg: Message) {
            try {
                val handler = reference.get() ?: return
                if (handler.resumed == false) {
                    return
                }

                when(msg.what) {
                    MSG_SERVICE_EVENT -> handler.handleCameraServiceEvent(msg.obj as NvCameraServiceEvent)
                    MSG_STREAMING_INFO -> handler.handleStreamingInfoUpdated(msg.obj as CameraStreamingInfo)
                }
            } catch (e : Exception) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            }
        }

        companion object {
            /**
             * These are the message codes for the two kinds of work this handler accepts: a
             * service event and a streaming-info snapshot.
             */
            private const val MSG_SERVICE_EVENT = 0
            private const val MSG_STREAMING_INFO = 1
        }
    }
}
