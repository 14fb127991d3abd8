/*
 * Connects camera-service callbacks to the player and the screen. Media frames are fed to the real
 * player on whatever thread the service calls from. Service events and per-frame timestamp
 * snapshots are posted to a handler on the main looper, and are handled there only while
 * `resume()` is in effect. On the main thread each event can update a diagnostic text, then is
 * dispatched by type to the presenter, the player model or the `SimpleCameraPlayer`. The presenter
 * is held weakly, and `canResumePlayer` reports false only on its first call.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.INvCameraPluginParam;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamFlip;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLullaby;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSDCard;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamSyncTime;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTH;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamTimeZone;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamVolume;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayer;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellAnsweredEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceErrorEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceLoginResultEvent;
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.adddev.pojo.DeviceType;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleCameraServiceHandler implements INvCameraServiceCallback {

    private final static Logger LOG = LoggerFactory.getLogger(SimpleCameraServiceHandler.class.getSimpleName());
    /**
     * Weak reference, so this handler does not keep the presenter alive; `getPresenter()` returns
     * null once the presenter has been collected.
     */
    private final WeakReference<NvUiCameraPlayerPresenterTpl> reference;
    private final NvUiCameraPlayerModel playerModel;
    private final NVLocalDeviceNode device;
    private final SimpleCameraPlayer cameraPlayer;
    /**
     * Read once from `cameraPlayer` at construction and fed directly from `onCameraServiceData`,
     * not through the main-thread handler.
     */
    private final INvCameraPlayer realPlayer;
    private final CameraServiceUiHandler uiHandler;
    /**
     * Gates building both diagnostic strings; it starts false, so no text is produced until
     * `setEnableInfoChangedListener(true)` is called.
     */
    private boolean enableInfoChangedListener;
    private OnCameraServiceInfoChangedListener infoChangedListener;
    /**
     * Cleared by the first call to `canResumePlayer`, so only that call sees the initial state.
     */
    private boolean firstResume = true;
    /**
     * Toggled by `resume`/`pause`; `handleMessage` and `onChannelAvailable` discard work while
     * false, so messages delivered during a pause are dropped rather than kept for later.
     */
    private boolean resumed = false;

    private boolean hasReadPlugins = false;

    /**
     * The player model and real player are captured here once; later calls never re-read them from
     * the presenter or the player.
     */
    public SimpleCameraServiceHandler(NvUiCameraPlayerPresenterTpl presenter, NVLocalDeviceNode node, SimpleCameraPlayer player) {
        reference = new WeakReference<>(presenter);
        playerModel = presenter.getPlayerModel();
        device = node;
        cameraPlayer = player;
        realPlayer = cameraPlayer.getRealPlayer();
        uiHandler = new CameraServiceUiHandler(this);
        // 默认实现
        infoChangedListener = new OnCameraServiceInfoChangedListener() {
            @Override
            public void onCameraServiceInfoChanged(String info) {
                playerModel.setMediaServiceInfo(info);
            }

            @Override
            public void onCameraServiceStreamInfoChanged(String info) {
                playerModel.setMediaStreamInfo(info);
            }
        };
    }

    public void setEnableInfoChangedListener(boolean enableInfoChangedListener) {
        this.enableInfoChangedListener = enableInfoChangedListener;
    }

    void resume() {
        resumed = true;
    }

    void pause() {
        resumed = false;
    }

    @Override
    public void onCameraServiceEvent(NvCameraServiceEvent event) {
        // Nothing is handled on the caller's thread; the event is queued to the main looper, so
        // `handleCameraServiceEvent` runs there in posting order.
        uiHandler.notifyServiceInfoUpdated(event);
    }

    @Override
    public void onCameraServiceData(NvCameraMediaFrame frame) {
        // Any exception from feeding or posting is logged and swallowed, so a failing frame does
        // not propagate back into the camera service.
        try{
            // hand over frames to media player
            if (realPlayer != null){
                realPlayer.feed(frame);
            }

            // `infoChangedListener` is set in the constructor, so a snapshot message is posted for
            // every frame even when the info flag is off; the flag is only checked later, on the
            // main thread.
            if(infoChangedListener != null) {
                uiHandler.notifyStreamingInfoUpdated(frame);
            }
        }
        catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Reached only from `handleMessage`, which has already checked `resumed`. The info text is
     * refreshed before the switch, so event types with no case still update it.
     */
    private void handleCameraServiceEvent(NvCameraServiceEvent event) {
        final ENvCameraServiceEventType type = event.getType();

        // service info changed
        handleServiceInfoUpdated(event);

        switch (type) {
            case CAMERA_CONNECTING:
                onConnecting();
                break;

            case CAMERA_LOGIN_SUCCESS:
                onConnectionEstablished(event.getTaskType(), event.getMediaType());
                break;

            case CAMERA_DISCONNECTED:
            case CAMERA_CONNECTION_FAILED:
                onCameraDisconnected(event, type);
                break;

            case CAMERA_FEEDBACK_ERROR:
                // The casts assume each event type arrives as its matching event subclass; a
                // mismatch throws, and `handleMessage` logs it.
                onCameraErrorResponse((NvCameraServiceErrorEvent)event);
                break;

            case CAMERA_RELAY_LOGIN_RESULT:
                onRelayLoginResult((NvCameraServiceLoginResultEvent)event);
                break;


            case CAMERA_PLUGIN_AVAILABLE:
                onPluginAvailable((NvCameraServicePluginEvent)event);
                break;
            case CAMERA_CHANNELS_AVAILABLE:
                onChannelAvailable((NvCameraServiceChannelEvent)event);
                break;
            case RELAY_DOORBELL_TIMEOUT:
                getPresenter().handleDoorBellTimeout();
                break;
            case RELAY_DOORBELL_HANGUP_RESULT:
                getPresenter().handleDoorBellHangUpResult((NvCameraServiceDoorBellHangUpEvent)event);
                break;
            case RELAY_DOORBELL_ANSWERED:
                onDoorBellAnswered((NvCameraServiceDoorBellAnsweredEvent)event);
                break;
            case RELAY_DOORBELL_CONNECTION_LOST:
                getPresenter().handleInterruptedCall();
                break;
            case PLAYBACK_FILE_NOT_FOUND:
                getPresenter().handlePlaybackFileNotFound();
                break;
            default:break;
        }
    }


    /**
     * Builds a multi-line text such as "product: …\ncamera: …\nservice: …\ndevice: …"; with no
     * device node, only an error line and the service line are written.
     */
    private void handleServiceInfoUpdated(NvCameraServiceEvent event) {
        if (enableInfoChangedListener) {
            String t = event.toString();
            StringBuilder info = new StringBuilder();

            // An empty event string is replaced by a newline, so the "service:" line still ends
            // cleanly.
            if (TextUtils.isEmpty(t)) {
                t = "\n";
            }

            if (null == device) {
                info.append("Invalid device node!");
                info.append("\nservice: " + t);
            }
            else {
                info.append("product: " + DeviceType.getDeviceType(device));
                info.append("\ncamera: " + device.getCameraServiceInfo());
                info.append("\nservice: " + t);
                info.append("\ndevice: " + device.getNetStatus());
            }

            infoChangedListener.onCameraServiceInfoChanged(info.toString());
        }
    }


    private void handleStreamingInfoUpdated(CameraStreamingInfo media) {
        if (enableInfoChangedListener) {
            // Each PTS is right-aligned in 14 characters, with the space flag adding a leading
            // space for non-negative values; "I" marks a video key frame and "P" any other video
            // frame.
            String s = String.format("audio: % 14d; video(%s): % 14d",
                                     media.audioPTS,
                                     media.isVideoKeyFrame ? "I" : "P",
                                     media.videoPTS);
            infoChangedListener.onCameraServiceStreamInfoChanged(s);
        }
    }

    private void onVideoChannelSelected(NvCameraChannelInfo videoChannel, ENvCameraTaskType taskType) {}

    /**
     * Hands the audio channel to the player wrapper if one exists, and records that audio channel
     * info has been received.
     */
    private void onAudioChannelSelected(NvCameraChannelInfo audio, ENvCameraTaskType taskType, ENvConnectionMediaType mediaType) {
        if (cameraPlayer != null) {
            cameraPlayer.setAudioInfo(audio, false);
        }
        hasReadPlugins = true;
    }


    /**
     * Reports a closed doorbell session to the presenter with a fixed string resource and a tag.
     */
    private void onDoorBellSessionClose() {
        getPresenter().handleDoorBellResult(R.string.ringcall_session_close, "session_closed");
    }

    @Deprecated
    private void onDoorBellAnswered(final NvCameraServiceDoorBellAnsweredEvent e) {
        final String message = e.getMessage();
        LOG.warn("msg: {}", message);
    }

    ////////// Event Handler //////////


    private void onConnecting() {
        getPresenter().startVideoLoading();
    }

    /**
     * Both a disconnection and a failed connection mark the device disconnected in the model; no
     * reconnection is started here.
     */
    private void onCameraDisconnected(NvCameraServiceEvent e, ENvCameraServiceEventType type) {
        LOG.warn("type:{}, resumed:{}", type, resumed);
        playerModel.setDeviceDisconnected();
    }

    private void onRelayLoginResult(final NvCameraServiceLoginResultEvent e) {
        final ENvCameraConnectionType connectionType = e.getConnectionType();
        final ENvRelayClientLoginResult result = e.getResult();
        LOG.warn("loginResult:{}, conn:{}", result, connectionType);
        // Only `ALREADY_LOGIN` on the `TCP_TRAN_RING` connection reaches the presenter, as
        // "doorbell already answered"; every other result is only logged.
        switch (result) {
            case ALREADY_LOGIN:
                if (ENvCameraConnectionType.TCP_TRAN_RING == connectionType) {
                    getPresenter().handleDoorBellAlreadyAnswered();
                }
                break;
            default:
                break;
        }
    }

    @Deprecated
    private void onCameraErrorResponse(final NvCameraServiceErrorEvent e) {
        final ENvCameraControlError error = e.getError();
        LOG.info("err:{}", error);

        switch (error) {
            default:
                break;
        }
    }

    private void onConnectionEstablished(ENvCameraTaskType taskType, ENvConnectionMediaType mediaType) {
    }

    /**
     * Each plugin is logged as its class name and JSON form; a JSON failure is logged and the
     * dispatch below still runs.
     */
    private void onPluginAvailable(NvCameraServicePluginEvent e) {
        final NvCameraPluginInfo plugin = e.getPlugin();
        if (plugin != null && plugin.param != null) {
            final INvCameraPluginParam p = plugin.param;

            try {
                LOG.info("{}, {}", p.getClass().getSimpleName(), plugin.writeToJSON().toString());
            }
            catch (JSONException e1) {
                LOG.error(Throwables.getStackTraceAsString(e1));
            }

            if (p instanceof NvCameraPluginParamAudio) {
                final boolean audioOn = ((NvCameraPluginParamAudio)p).audioOn;
            } else if (p instanceof NvCameraPluginParamFlip) {
            } else if (p instanceof NvCameraPluginParamLight) {
                final NvCameraPluginParamLight lightParam = (NvCameraPluginParamLight)p;
            } else if (p instanceof NvCameraPluginParamLullaby) {
            } else if (p instanceof NvCameraPluginParamPTZ) {
            } else if (p instanceof NvCameraPluginParamSDCard) {
            } else if (p instanceof NvCameraPluginParamSyncTime) {
            } else if (p instanceof NvCameraPluginParamTH) {
            } else if (p instanceof NvCameraPluginParamTimeZone) {
                // The device's numeric zone is converted by `NvTimeZoneUtils` and the resulting ID
                // and display name are logged.
                final NvCameraPluginParamTimeZone timeZone = (NvCameraPluginParamTimeZone)p;
                final int zone = timeZone.zone;
                final TimeZone tz = NvTimeZoneUtils.getDeviceTimeZone(zone);

                LOG.info("tz:ID:{}, display:{}", tz.getID(), tz.getDisplayName());
            } else if (p instanceof NvCameraPluginParamVolume) {
            } else if (p instanceof NvCameraPluginParamWiFi) {
            } else if (p instanceof NvCameraPluginParamWiFiList) {
            }
            else {
                LOG.debug("do nothing with: {}", p.getClass().getSimpleName());
            }
        }
        else {
            // Logs only whether the plugin and its param are present ("Y"/"N"); when the plugin
            // itself is null the param is reported as "N" without dereferencing it.
            LOG.error("plugin:{}, plugin.param:{}!", info(plugin), plugin == null ? "N" : info(plugin.param));
        }
    }

    /**
     * Ignored entirely while paused. Null entries and media types other than `VIDEO` or `AUDIO`
     * are skipped; each video entry goes to the presenter and each audio entry to
     * `onAudioChannelSelected`, in list order.
     */
    private void onChannelAvailable(NvCameraServiceChannelEvent e) {
        final List<NvCameraChannelInfo> channelList = e.getChannelList();
        final ENvCameraTaskType taskType = e.getTaskType();
        final ENvConnectionMediaType mediaType = e.getMediaType();
        if(!resumed) {
            return;
        }

        if (channelList == null) {
            LOG.error("channelInfo list null!");
            return;
        }

        for (final NvCameraChannelInfo info : channelList) {
            if (info == null) {
                continue;
            }

            if (info.mediaType == ENvMediaChannelMediaType.VIDEO) {
                // video
                getPresenter().handleVideoChannelSelected(info, taskType);
            }
            else if (info.mediaType == ENvMediaChannelMediaType.AUDIO) {
                // audio
                onAudioChannelSelected(info, taskType, mediaType);
            }
        }
    }

    /**
     * Returns false on the first call and true on every later call; calling it consumes the
     * first-resume state, so an extra call shifts the answer.
     */
    public boolean canResumePlayer() {
        final boolean r = !firstResume;
        firstResume = false;
        return r;
    }

    /**
     * Reduces an object to "Y" or "N" for logs, so its contents are never printed.
     */
    private static String info(Object obj) {
        return obj == null ? "N" : "Y";
    }


    private NvUiCameraPlayerPresenterTpl getPresenter() {
        return reference.get();
    }

    /**
     * Running record of the latest audio and video PTS. One mutable instance lives in the UI
     * handler under its lock, and copies of it are posted to the main thread.
     */
    private static class CameraStreamingInfo {
        public long audioPTS;
        public long videoPTS;
        public boolean isVideoKeyFrame;

        public CameraStreamingInfo() {}
        CameraStreamingInfo(long audioPTS, long videoPTS, boolean isVideoKeyFrame) {
            this.audioPTS = audioPTS;
            this.videoPTS = videoPTS;
            this.isVideoKeyFrame = isVideoKeyFrame;
        }

        /**
         * A video frame updates the video PTS and the key-frame flag, and an audio frame updates
         * only the audio PTS. A frame of neither kind leaves all three fields unchanged.
         */
        public void updateBy(NvCameraMediaFrame frame) {
            if (frame.isVideoFrame()) {
                videoPTS = frame.getPTS();
                isVideoKeyFrame = frame.isVideoKeyFrame();
            }
            else if (frame.isAudioFrame()){
                audioPTS = frame.getPTS();
            }
        }

        public CameraStreamingInfo copy() {
            return new CameraStreamingInfo(audioPTS, videoPTS, isVideoKeyFrame);
        }
    }

    /**
     * Bound to the main looper; it holds the outer handler weakly, so queued messages do not keep
     * it reachable.
     */
    private static class CameraServiceUiHandler extends Handler {

        private static final int MSG_SERVICE_EVENT = 0;
        private static final int MSG_STREAMING_INFO = 1;

        private final WeakReference<SimpleCameraServiceHandler> reference;

        private CameraStreamingInfo latestInfo;

        CameraServiceUiHandler(SimpleCameraServiceHandler handler) {
            super(Looper.getMainLooper());
            reference = new WeakReference<>(handler);
            latestInfo = new CameraStreamingInfo();
        }

        void notifyServiceInfoUpdated(NvCameraServiceEvent event) {
            Message.obtain(this, MSG_SERVICE_EVENT, event).sendToTarget();
        }

        /**
         * The lock keeps each update and the copy that follows it consistent if frames arrive
         * concurrently. Each message carries its own copy, so the main thread reads a fixed
         * snapshot while the shared instance keeps changing. A null frame posts nothing.
         */
        void notifyStreamingInfoUpdated(NvCameraMediaFrame frame) {
            // Don't send infos as millions of messages, copy the latest info and send to UI instead.
            synchronized (latestInfo) {
                if (null != frame) {
                    latestInfo.updateBy(frame);
                    Message.obtain(this, MSG_STREAMING_INFO, latestInfo.copy()).sendToTarget();
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                final SimpleCameraServiceHandler handler = reference.get();

                // `resumed` is checked when a message is delivered, not when it is posted, so
                // anything queued before a pause and delivered after it is discarded.
                if (handler == null || !handler.resumed) {
                    return;
                }

                switch (msg.what) {
                    case MSG_SERVICE_EVENT:
                        handler.handleCameraServiceEvent((NvCameraServiceEvent)msg.obj);
                        break;

                    case MSG_STREAMING_INFO:
                        handler.handleStreamingInfoUpdated((CameraStreamingInfo)msg.obj);
                        break;

                    default:
                        break;
                }
            }
            catch (Exception e) {
                // Exceptions from casts or handlers are logged here, so a bad message does not
                // escape into the main looper.
                LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            }
        }
    }
}
