/*
 * Receives camera service callbacks, feeds each media frame to an optional player and hands
 * service events and per-frame timing snapshots to the main looper through a private Handler. On
 * the main thread each event is first written to an optional trace as a text dump, then dispatched
 * by type to the presenter. The presenter is held through a weak reference, and every use of it
 * checks for null. Timing snapshots are posted only when a trace was supplied, and both trace
 * outputs appear only while traceEnabled is true. The codec string read after each feed is what
 * the main-thread formatter later prints.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.service.camera.ENvCameraServiceEventType
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent
import com.melsatra.client.service.camera.exception.ENvCameraControlError
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.Throwables
import org.json.JSONException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.Locale

open class CameraServiceHandler(presenter: CameraPlayerPresenter,
                           private val realPlayer: INvCameraPlayer?,
                           private val trace: MediaInfoTrace?) : INvCameraServiceCallback {

    /**
     * Checked when the main thread handles a message, not when it is posted, so frames are still
     * posted while this is false as long as a trace exists.
     */
    var traceEnabled = false
    /**
     * Method references route each message back into this instance once it reaches the main
     * thread.
     */
    private val uiHandler: CameraServiceUiHandler = CameraServiceUiHandler(::handleCameraServiceEvent, ::handleStreamingInfoUpdated)

    /**
     * Captured once at construction and held strongly, so it outlives a collected presenter.
     */
    private val device: NVLocalDeviceNode? = presenter.device
    private val presenterRef: WeakReference<CameraPlayerPresenter> = WeakReference(presenter)

    /**
     * Overwritten after every fed frame and read when a streaming message is handled, so the codec
     * shown is the latest one, not the one matching that frame's timestamps.
     */
    private var videoCodecInfo = ""

    /**
     * Returns null once the presenter has been collected.
     */
    protected open val presenter: CameraPlayerPresenter?
        get() = presenterRef.get()


    override fun onCameraServiceEvent(event: NvCameraServiceEvent) {
        // handle service info. update
        uiHandler.notifyServiceInfoUpdated(event)
    }

    override fun onCameraServiceData(mediaFrame: NvCameraMediaFrame) {
        // Any exception from feeding the player or reading its codec is logged and swallowed, so
        // it never reaches the calling service.
        try {
            realPlayer?.let { player ->
                player.feed(mediaFrame)
                videoCodecInfo = realPlayer.getCodecInfo()
            }
            // Without a trace there is nothing to display, so no per-frame message is posted.
            if (trace != null) {
                uiHandler.notifyStreamingInfoUpdated(mediaFrame) // handle streaming info. update
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Runs on the main thread. Every event is dumped to the trace before the type switch,
     * including types that fall through to the empty else. The casts below assume the service
     * pairs each type with the matching event subclass; a mismatch throws, and handleMessage
     * catches and logs it.
     */
    protected open fun handleCameraServiceEvent (event: NvCameraServiceEvent) {
        val type = event.getType()
        handleServiceInfoUpdated(event)

        when (type) {
            ENvCameraServiceEventType.CAMERA_CONNECTING -> onConnecting()

            ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS -> onConnectionEstablished(event.taskType, event.mediaType)

            ENvCameraServiceEventType.CAMERA_DISCONNECTED, ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED -> onCameraDisconnected(event)

            ENvCameraServiceEventType.CAMERA_FEEDBACK_ERROR -> onCameraErrorResponse(event as NvCameraServiceErrorEvent)

            ENvCameraServiceEventType.CAMERA_PLUGIN_AVAILABLE -> onPluginAvailable(event as NvCameraServicePluginEvent)

            ENvCameraServiceEventType.CAMERA_CHANNELS_AVAILABLE -> onChannelAvailable(event as NvCameraServiceChannelEvent)

            // Ends the loading state that onConnecting started.
            ENvCameraServiceEventType.CAMERA_FIRST_MEDIA_FRAME-> presenter?.stopVideoLoading()

            else -> {
            }
        }
    }

    /**
     * Builds the dump from blocks that rely on trimIndent dropping the first and last blank lines.
     * The block at 105 therefore yields "\nservice: ...", the block at 113 yields ",\ntz:...", and
     * the block at 102 has no leading newline, so "camera:" follows the region text directly.
     */
    private fun handleServiceInfoUpdated(event: NvCameraServiceEvent) {
        if (!traceEnabled) return

        val trace = trace ?: return
        val serviceInfo = event.toString()
        
        val buf = StringBuilder()
        // An empty event string is replaced by a newline so the service field never ends up blank.
        val serviceText = if (TextUtils.isEmpty(serviceInfo)) "\n" else serviceInfo
        if (device != null) {
            val presenter = presenter
            buf.append("product: " + DeviceType.getDeviceType(presenter?.context, device))
            buf.append(String.format("\nregion: %s/%s", device.region, device.ioTRegion))
            buf.append("""
    camera: ${presenter?.service?.info}
    """.trimIndent())
            buf.append("""
    
    service: ${serviceText.replace(",", ",\n")}
    """.trimIndent())
            buf.append("""
    
    device:firmware:${device.currentFirmware}
    """.trimIndent())
            buf.append("""
    ,
    tz:${device.timeZone};${device.timezoneName};${device.getTimeZone().id}
    """.trimIndent())
            buf.append("""
    ,
    ${device.netStatus}
    """.trimIndent())
        } else {
            buf.append("Invalid device node!")
            buf.append("\nservice: $serviceText")
        }
        trace.handleServiceInfo(buf.toString())
    }

    /**
     * Keeps the last seen timestamps for each media kind. One instance is mutated under a lock,
     * and copies of it are posted.
     */
    private class CameraStreamingInfo (
            var audioPTS: Long = 0L,
            var videoPTS: Long = 0L,
            var isVideoKeyFrame: Boolean = false,
    ) {
        /**
         * An audio frame leaves the video fields untouched and the reverse. A frame that is
         * neither kind changes nothing.
         */
        fun updateBy(mediaFrame: NvCameraMediaFrame) {
            if (mediaFrame.isVideoFrame) {
                videoPTS = mediaFrame.pts
                isVideoKeyFrame = mediaFrame.isVideoKeyFrame
            } else if (mediaFrame.isAudioFrame) {
                audioPTS = mediaFrame.pts
            }
        }

        val videoFrameType: String
            get() = if (isVideoKeyFrame) "I" else "P"

        fun genDetail(videoCodecInfo: String): String {
            // The pattern "% 14d" right-aligns a value in 14 columns with a space in place of the
            // sign. For example, videoPTS 1234 with a key frame prints "video:" followed by ten
            // spaces, then "1234 (I), " and the codec string.
            return String.format(Locale.ENGLISH, "video: % 14d (%s), %s\naudio: % 14d",
                    videoPTS, videoFrameType, videoCodecInfo, audioPTS
            )
        }

        /**
         * Needed because the shared instance keeps changing after a message is posted.
         */
        fun copy(): CameraStreamingInfo {
            return CameraStreamingInfo(audioPTS, videoPTS, isVideoKeyFrame)
        }
    }

    private fun handleStreamingInfoUpdated(info: CameraStreamingInfo) {
        if (!traceEnabled) return

        trace?.handleStreamingInfo(info.genDetail(videoCodecInfo))
    }

    private fun onConnecting() {
        val presenter = presenter ?: run {
            LOG.warn("invalid args")
            return
        }

        presenter.startVideoLoading()
    }

    private fun onCameraDisconnected(event: NvCameraServiceEvent) {
        // The warning is logged only when the presenter is gone.
        presenter?.handleCameraDisconnected(event) ?: LOG.warn("invalid args")
    }

    @Deprecated("")
    private fun onCameraErrorResponse(event: NvCameraServiceErrorEvent) {
        val error = event.error
        LOG.info("err:{}", error)
        when(error) {
            ENvCameraControlError.DEVICE_OFFLINE -> {}
            ENvCameraControlError.INFO_OUT_OF_DATE -> {}
            ENvCameraControlError.GET_TICKET_FAILED -> {}
            ENvCameraControlError.LOCAL_CONNECTION_ERROR -> {}
            ENvCameraControlError.TRAN_LOGIN_FAILED -> {}
            ENvCameraControlError.CAMERA_TOKEN_INVALID -> {}
            ENvCameraControlError.CAMERA_CODEC_ERROR -> {}
            ENvCameraControlError.CAMERA_SESSIONS_LIMIT_EXCESS -> {}
            ENvCameraControlError.CAMERA_UNKNOWN -> {}
            ENvCameraControlError.CAMERA_REPLAY_FILE_NOT_FOUND -> {}
            else -> {}
        }
    }

    private fun onPluginAvailable(event: NvCameraServicePluginEvent) {
        val plugin = event.plugin
        if (plugin?.param == null) {
            // Logs "Y"/"N" presence flags rather than the objects themselves.
            LOG.error("plugin:{}, plugin.param:{}!", info(plugin), if(plugin == null) "N" else info(plugin.param) )
            return
        }

        val param = plugin.param
        try {
            // Logs the plugin as JSON only; a serialization failure is logged and ignored.
            LOG.info("{}, {}", param.javaClass.simpleName, plugin.writeToJSON().toString() )
        } catch (e: JSONException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    private fun onChannelAvailable(event: NvCameraServiceChannelEvent) {
        val taskType = event.taskType
        val mediaType = event.mediaType

        val channelList = event.channelList
        if (channelList == null) {
            LOG.error("channelInfo list null!")
            return
        }

        // One list can produce several presenter calls. Null entries and entries that are neither
        // video nor audio are skipped.
        for (info in channelList) {
            when {
                info == null -> {
                    LOG.warn("ignore null info")
                }
                info.mediaType == ENvMediaChannelMediaType.VIDEO -> {
                    onVideoChannelSelected(info, taskType, mediaType)
                }
                info.mediaType == ENvMediaChannelMediaType.AUDIO -> {
                    onAudioChannelSelected(info, taskType, mediaType)
                }
            }
        }
    }

    private fun onAudioChannelSelected(info: NvCameraChannelInfo, taskType: ENvCameraTaskType, mediaType: ENvConnectionMediaType) {
        val presenter = presenter ?: run {
            LOG.warn("invalid args")
            return
        }
        // The cast assumes every audio channel carries this parameter type; any other type throws.
        val param = info.param as NvCameraChannelParamAudio
        presenter.handleAudioChannelSelected(param, taskType, mediaType)
    }

    private fun onVideoChannelSelected(info: NvCameraChannelInfo, taskType: ENvCameraTaskType, mediaType: ENvConnectionMediaType) {
        val presenter = presenter ?: run {
            LOG.warn("invalid args")
            return
        }
        presenter.handleVideoChannelSelected(info, taskType, mediaType)
    }

    private fun onConnectionEstablished(taskType: ENvCameraTaskType, mediaType: ENvConnectionMediaType) {
        // do nothing
    }

    // Handler
    private class CameraServiceUiHandler(
            val eventCallback: (NvCameraServiceEvent) -> Unit,
            val streamInfoCallback: (CameraStreamingInfo) -> Unit,
    ) : Handler(Looper.getMainLooper()) {

        companion object {
            private const val MSG_SERVICE_EVENT = 0
            private const val MSG_STREAMING_INFO = 1
        }

        /**
         * Accumulates across frames, so a snapshot taken after an audio frame still carries the
         * last video timestamp and frame type.
         */
        private val latestInfo = CameraStreamingInfo()

        fun notifyServiceInfoUpdated(event: NvCameraServiceEvent) {
            obtainMessage(MSG_SERVICE_EVENT, event).sendToTarget()
        }

        fun notifyStreamingInfoUpdated(mediaFrame: NvCameraMediaFrame?) {
            // The lock keeps the update and the copy consistent when frames arrive concurrently. A
            // null frame returns without posting.
            synchronized(latestInfo) {
                if (mediaFrame == null) return
                latestInfo.updateBy(mediaFrame)
                obtainMessage(MSG_STREAMING_INFO, latestInfo.copy()).sendToTarget()
            }
        }

        /**
         * Exceptions from the callbacks or from casting are logged here so they never propagate
         * out of the main looper.
         */
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {

                    MSG_SERVICE_EVENT -> {
                        val info = msg.obj as NvCameraServiceEvent
                        eventCallback(info)
                    }

                    MSG_STREAMING_INFO -> {
                        val info = msg.obj as CameraStreamingInfo
                        streamInfoCallback(info)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            }
        }

    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("CameraServiceHandler")

        /**
         * Reduces an object to a presence flag for log messages: "N" for null, "Y" otherwise.
         */
        private fun info(o: Any?) = if(o == null) "N" else "Y"
    }
}
