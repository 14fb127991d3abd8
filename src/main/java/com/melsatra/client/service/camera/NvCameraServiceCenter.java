/*
 * Runs one camera's media session. It picks a connection-specific service for live view, SD-card
 * replay, door-bell calls or config, switches to cloud-storage replay, and tries other connection
 * types when one fails. The public entry points write settings into the shared config and then
 * call start or changeConnection, which build an INvCameraService, attach internalServiceCallback
 * and start it. Every service and the cloud-storage player report through that one callback. It
 * updates replay and login state, passes frames through the PTS handler and frame counter, routes
 * plugin replies to registered callbacks, and forwards events to the app callback held in config.
 * activeService, the replay flag and the retry counters are plain fields read and written from
 * caller, executor and starter threads.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.control.INvCameraControlServiceCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.NvCameraServicePluginEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackFirstFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackStartEvent;
import com.melsatra.client.service.camera.utils.NvCameraAVFrameCounter;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.service.cloudstorage.INvCloudStorage;
import com.melsatra.client.utils.CallbackManager;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraServiceCenter {
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraServiceCenter.class.getSimpleName());
    /**
     * Retry budget for onConnectionFailed, counted against internalConnectionRetryCount: TCP_LAN
     * and TCP_TRAN stop failing over once the count passes 3, and AGORA_RTSA switches to TCP_TRAN
     * at exactly the third failure.
     */
    private static final int MAX_INTERNAL_CONNECTION_COUNT = 3;
    /**
     * Counts every frame that is delivered to the app callback, and is told of each
     * CAMERA_CONNECTION_FAILED event before failover is decided.
     */
    private final NvCameraAVFrameCounter frameCounter = new NvCameraAVFrameCounter();
    private final NvCameraServiceConfig config;
    private final PTSHandler ptsHandler;
    /**
     * A single worker thread, so select-channel commands submitted by selectChannelImpl run one at
     * a time in submission order and off the caller's thread.
     */
    private final ExecutorService controlService;
    /**
     * Holds callbacks registered by readPluginInfo under the plugin type's name; plugin events are
     * offered to them through the matcher below.
     */
    private final CallbackManager<INvCameraControlServiceCallback, ENvCameraPluginType, String, NvCameraPluginInfo<?>> callbackManager;
    /**
     * Externally supplied service reused for every AGORA_RTSA connection; while it is null, start
     * and failover never pick RTSA, and changeConnection(AGORA_RTSA) returns false.
     */
    private INvCameraService agoraService = null;
    /**
     * The service that owns the current connection; null after a stop, when the device looks
     * offline, and during cloud replay, because changeConnection clears it before handing off to
     * cloudStorage.
     */
    private INvCameraService activeService;
    /**
     * Set by live(quality, method) and reset to AUTO by live(quality), playback and playDoorBell;
     * read by start and selectServiceByTaskType when choosing a live service.
     */
    private NvCameraServiceSwitchMethod switchMethod = NvCameraServiceSwitchMethod.AUTO;
    private INvCloudStorage cloudStorage;

    /**
     * Read by selectPlaybackChannel to choose between SD-card and cloud seek; playbackSeek always
     * sets it to a non-null value before that call.
     */
    private PlaybackType playbackType = null;
    /**
     * Set only by a CAMERA_CONNECTED or CAMERA_CONNECTING event whose connection type is AWS_S3,
     * and cleared by stopCloudStorageController, which every internalStop calls.
     */
    private boolean isCloudStorageReplaying = false;
    /**
     * Reset to 0 by each start and incremented once per failure in onConnectionFailed;
     * changeConnection leaves it alone, so the count carries across failovers.
     */
    private int internalConnectionRetryCount = 0;
    /**
     * True only while the latest login success came over TCP_TRAN; cleared by start and, after
     * failover has been decided, by a connection failure.
     */
    private boolean hasLoggedInTranServerSuccess = false;
    /**
     * Created on INTERNAL_PLAYBACK_START and checked against the PTS of the first frame and of
     * every later frame; it is never reset to null here.
     */
    private RecentRecord recentRecord;

    /**
     * One-shot readiness callback from config(); it is cleared before or right after it fires, so
     * it runs at most once per config call.
     */
    private INvCameraServiceConfigCallback configCallback;

    public NvCameraServiceCenter(NvCameraServiceConfig config) {
        this.config = config;
        // The PTS handler shares this config; it sees each frame before the app callback does, and
        // it also receives the video channel parameters.
        this.ptsHandler = new PTSHandlerImpl(config);
        controlService = Executors.newFixedThreadPool(1);
        callbackManager = new CallbackManager<>(
                Arrays.asList(ENvCameraPluginType.values()),
                new CallbackManager.Matcher<INvCameraControlServiceCallback, String, NvCameraPluginInfo<?>>() {
                    @Override
                    public boolean match(String option, NvCameraPluginInfo<?> info) {
                        // Matches only when the reported plugin's type name equals the stored
                        // option, and readPluginInfo stores pluginType.name(), so a callback
                        // waiting for one type ignores replies for every other type.
                        return info != null && info.type != null && info.type.name().equals(option);
                    }
                    @Override
                    public void doIfMatch(INvCameraControlServiceCallback callback, NvCameraPluginInfo<?> info) {
                        if (callback != null) {
                            callback.onCameraPluginAvailable(info);
                        }
                    }
                    @Override
                    public void doOnTimeout(INvCameraControlServiceCallback callback, String option) {
                        LOG.warn("timeout: {}", option);
                        if (callback != null) {
                            // On timeout the waiting callback gets null, which tells it that no
                            // plugin info arrived for that option.
                            callback.onCameraPluginAvailable(null);
                        }
                    }
                }
        );
    }

    public void setAgoraService(INvCameraService agoraService) {
        this.agoraService = agoraService;
    }

    public INvCameraService getAgoraService() {
        return agoraService;
    }

    /**
     * Using this overload resets any switch method chosen earlier back to AUTO.
     */
    public void live(ENvMediaQuality quality) {
        live(quality, NvCameraServiceSwitchMethod.AUTO);
    }

    /**
     * Quality goes into the shared config before start, because start stops the old service and
     * the new service reads its settings from config.
     */
    public void live(ENvMediaQuality quality, NvCameraServiceSwitchMethod switchMethod) {
        this.switchMethod = switchMethod;
        config.withQuality(quality);
        start(ENvCameraTaskType.LIVE);
    }

    /**
     * SD-card replay reconnects to the device through start(REPLAY). Cloud replay does nothing
     * when no controller is set or the device lacks full-record support. The log line shows the
     * switch method as it was before the reset to AUTO.
     */
    public void playback(PlaybackType playbackType, long start, long end) {
        this.playbackType = playbackType;
        LOG.info("{}: {}, {}~{}, {}->auto", config.getSerialNumber(), playbackType, start, end, switchMethod.getCode());
        switchMethod = NvCameraServiceSwitchMethod.AUTO;
        switch (playbackType) {
            case SD_CARD:
                playLocalStorage(start, end);
                break;
            case CLOUD_RECORDING:
                // With this guard, an unsupported cloud request leaves the start and end times in
                // config untouched, unlike a direct playCloudStorage call.
                if (supportCloudStoragePlayback()) {
                    playCloudStorage(start, end);
                }
                break;
            default:
                LOG.warn("playbackType:{} not supported yet", playbackType);
                break;
        }
    }

    /**
     * Resume and pause act only on a running cloud-storage replay; live and SD-card sessions are
     * not affected by them and just log their state.
     */
    public void resume() {
        if (cloudStorage != null && isCloudStorageReplaying) {
            cloudStorage.resume();
        } else {
            LOG.debug("cloudStorage:{}, isCloudStorageReplaying:{}",
                    StringUtils.check(cloudStorage),
                    isCloudStorageReplaying
            );
        }
    }

    public void pause() {
        if (cloudStorage != null && isCloudStorageReplaying) {
            cloudStorage.pause();
        } else {
            LOG.debug("cloudStorage:{}, isCloudStorageReplaying:{}",
                    StringUtils.check(cloudStorage),
                    isCloudStorageReplaying
            );
        }
    }

    /**
     * The times are written before the support check, so config keeps them even when the request
     * is rejected.
     */
    public void playCloudStorage(long start, long end) {
        config.withStartTime(start)
                .withEndTime(end);
        if (!supportCloudStoragePlayback()) {
            LOG.error("invalid play request!");
            return;
        }
        // changeConnection(AWS_S3) stops the current service and starts the cloud player with
        // these times.
        changeConnection(ENvCameraConnectionType.AWS_S3);
    }

    /**
     * SD-card replay always asks for AUTO quality, whatever quality live view used.
     */
    public void playLocalStorage(long start, long end) {
        config.withStartTime(start)
                .withEndTime(end)
                .withQuality(ENvMediaQuality.AUTO);
        start(ENvCameraTaskType.REPLAY);
    }

    /**
     * With no service, a CONFIG task is started and the callback waits for CAMERA_LOGIN_SUCCESS.
     * With a started service, it fires at once on the caller's thread. With a service still
     * starting, it waits for the login event as well.
     */
    public void config(INvCameraServiceConfigCallback configCallback) {
        if (configCallback == null) {
            throw new IllegalArgumentException("Failed to config without callback");
        }
        this.configCallback = configCallback;
        if (activeService != null) {
            if (!(activeService instanceof NvCameraServiceTpl)) {
                throw new UnsupportedOperationException("no implementation yet!");
            }
            if (((NvCameraServiceTpl)activeService).isStarted()) {
                // The field is cleared before the call, so a later login success event cannot fire
                // the same callback a second time.
                this.configCallback = null;
                configCallback.onCameraServiceConfigReady();
            }
        } else {
            start(ENvCameraTaskType.CONFIG);
        }
    }

    /**
     * Door-bell calls skip start(): they always use NvCameraDoorBellService, whatever connection
     * abilities the device has, and they do not reset the retry counters.
     */
    public void playDoorBell() {
        if (!config.supportDoorBell()) {
            throw new IllegalStateException("Cannot control door bell without the ability!");
        }
        LOG.debug("switchMethod:{}->auto", switchMethod.getCode());
        switchMethod = NvCameraServiceSwitchMethod.AUTO;
        // internalStop(false) stops the old service and cloud player without clearing the running
        // flag, which is then set to true explicitly.
        internalStop(false);
        config.setRunning(true);
        activeService = new NvCameraDoorBellService(config);
        activeService.setCallback(internalServiceCallback);
        activeService.start(ENvCameraTaskType.DOORBELL_CALL);
    }

    /**
     * An answer needs the door-bell service started by playDoorBell. With no service at all it
     * only logs; with any other service it throws.
     */
    public void answerDoorBell(ENvConnectionMediaType mediaType) {
        if (!config.supportDoorBell()) {
            throw new IllegalStateException("Cannot control door bell without the ability!");
        }
        if (activeService == null) {
            LOG.error("no activeService!");
            return;
        }
        if (activeService instanceof NvCameraDoorBellService) {
            ((NvCameraDoorBellService) activeService).answer(config, mediaType);
        } else {
            String msg = String.format("Answer is not permitted when not playing door bell: %s", config.getConnectionType());
            LOG.error(msg);
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Follows the same rules as answerDoorBell: it only logs when there is no service and throws
     * while another kind of service is active.
     */
    public void hangUpDoorBell(String errMsg) {
        if (!config.supportDoorBell()) {
            throw new IllegalStateException("Cannot control door bell without the ability!");
        }
        if (activeService == null) {
            LOG.error("no activeService!");
            return;
        }
        if (activeService instanceof NvCameraDoorBellService) {
            ((NvCameraDoorBellService) activeService).hangUp(config, errMsg);
        } else {
            String msg = String.format("Hangup is not permitted when not playing door bell: %s, msg: %s", config.getConnectionType(), errMsg);
            LOG.error(msg);
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Wraps service.start so that changeConnection can start a newly chosen service on a thread of
     * its own.
     */
    private static final class InternalServiceStarter implements Runnable {
        final INvCameraService service;
        final ENvCameraTaskType taskType;

        InternalServiceStarter(INvCameraService service, ENvCameraTaskType taskType) {
            this.service = service;
            this.taskType = taskType;
        }

        @Override
        public void run() {
            service.start(taskType);
        }
    }

    /**
     * stop() runs first, which clears the running flag and shuts down both the old service and the
     * cloud player; only then are the retry state and login flag reset. Services are tried in this
     * order: camera II, then LAN when P2P is supported, then relay abilities. A device with none
     * of these gets no service.
     */
    private void start(ENvCameraTaskType taskType) {
        stop();
        internalConnectionRetryCount = 0;
        hasLoggedInTranServerSuccess = false;

        if (config.isCameraII()) {
            LOG.debug("isCameraII");
            activeService = new NvCameraIIService(config);
        } else if (config.supportP2P()) {
            LOG.debug("supportP2P");
            activeService = new NvCameraLANService(config);
        } else if (config.supportRelay()) {
            NVLocalDeviceNode device = config.getDevice();
            // Only live tasks may use RTSA; replay and config over relay always get
            // NvCameraRelayService.
            boolean isLive = taskType == ENvCameraTaskType.LIVE;
                LOG.info("[{}] supportPlayV2:{}, supportRTSA:{}, rtsaAvailable:{}, isLive:{}, agoraService:{}, switchMethod:{}",
                device.serialNumber,
                device.supportPlayV2(),
                device.supportRTSA(),
                device.isRTSAAvailable(),
                isLive,
                agoraService != null,
                switchMethod);
            // Example: a live task on a device that can play with RTSA and with agoraService set
            // picks agoraService under AUTO or AGORA_ONLY. RENVIZA_RELAY_ONLY picks relay and
            // LAN_ONLY picks LAN. If agoraService is null, relay is used.
            if (isLive && device.canPlayWithRTSA() && agoraService != null) {
                switch (switchMethod) {
                    case RENVIZA_RELAY_ONLY:
                        activeService = new NvCameraRelayService(config);
                        break;
                    case LAN_ONLY:
                        activeService = new NvCameraLANService(config);
                        break;
                    default:
                        // Only this path records its connection type here; the shared agoraService
                        // instance is reused, not rebuilt.
                        config.withConnectionType(ENvCameraConnectionType.AGORA_RTSA);
                        activeService = agoraService;
                        break;
                }
            } else {
                activeService = new NvCameraRelayService(config);
            }
        } else {
            activeService = null;
        }
        // Offline path: a CAMERA_DISCONNECTED event goes through the internal callback, and the
        // running flag stays false because stop() cleared it.
        if (activeService == null) {
            LOG.warn("device({}) seems to be offline! online:{}, reachable:{}", config.getSerialNumber(), config.isOnline(), config.getReachable());
            notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_DISCONNECTED);
        } else {
            // The running flag is set to true only once a service actually starts;
            // onConnectionFailed reads it to decide whether failover is allowed.
            config.setRunning(true);
            LOG.debug("activeService: {}", activeService.getClass().getSimpleName());
            // The callback is attached before start, so events the service emits while starting
            // reach internalServiceCallback.
            activeService.setCallback(internalServiceCallback);
            activeService.start(taskType);
        }
    }

    /**
     * Builds an event with no source, connection NONE, AUDIO_VIDEO media and a LIVE task, even
     * during replay, and passes it through the internal callback. Example: a
     * CAMERA_CONNECTION_FAILED built here reaches onConnectionFailed with type NONE, gets no next
     * type and is published.
     */
    private void notifyInternalEventTriggered(ENvCameraServiceEventType event) {
        internalServiceCallback.onCameraServiceEvent(
                new NvCameraServiceEvent(null, event)
                        .withConnectionType(ENvCameraConnectionType.NONE)
                        .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
                        .withTaskType(ENvCameraTaskType.LIVE)
        );
    }

    /**
     * Returns false without sending anything when no started service exists. pluginInfo and its
     * param must be non-null, because both are read for logging before anything is sent.
     */
    @Deprecated
    public boolean writePluginInfo(NvCameraPluginInfo<?> pluginInfo) throws Exception {
        if (isNotConnected()) {
            LOG.debug("skip set pluginInfo({}, {}) when not connected!", pluginInfo.type, pluginInfo.param.writeToJSON().toString());
            return false;
        }
        LOG.info("try set plugin: {}, {}", pluginInfo.type, pluginInfo.param.writeToJSON().toString());
        return activeService.writePluginInfo(pluginInfo);
    }

    @Deprecated
    public void readPluginInfo(ENvCameraPluginType pluginType, INvCameraControlServiceCallback controlCallback) throws Exception {
        if (isNotConnected()) {
            LOG.warn("skip set pluginInfo({}) when not connected!", pluginType);
            return;
        }
        if (pluginType == null || controlCallback == null) {
            throw new IllegalArgumentException(String.format(
                    "register control callback with invalid args: type:%s, callback:%s",
                    pluginType == null ? "N" : "Y",
                    controlCallback != null ? "Y" : "N"
            ));
        }
        // Registration happens before the read request is sent, so a fast reply still finds the
        // callback waiting for it.
        callbackManager.register(controlCallback, pluginType.name(), pluginType);
        activeService.readPluginInfo(pluginType);
    }

    /**
     * Frames are dropped silently unless a started service exists, which includes during cloud
     * replay.
     */
    public void sendMediaFrame(NvCameraMediaFrame mediaFrame) throws Exception {
        if (isNotConnected()) {
            return;
        }
        activeService.sendMediaFrame(mediaFrame);
    }

    /**
     * Clearing the running flag here means a failure event from the stopped service is published
     * as it is and never triggers failover.
     */
    public void stop() {
        LOG.info("running:{}->false, silent:{}->ture", config.isRunning(), activeService ==null ? null : activeService.isSilent());
        internalStop(true);
    }

    /**
     * silent=false keeps the running flag for internal switches such as failover and door-bell.
     * The cloud player is always stopped, and the old service is marked silent before it is
     * stopped.
     */
    public void internalStop(boolean silent) {
        if (silent) {
            config.setRunning(false);
        }
        stopCloudStorageController();
        if (activeService != null) {
            activeService.setSilent(true);
            activeService.stop();
        }
        activeService = null;
    }

    /**
     * The task type is not set here, so selectLiveChannel acts only if config's task type is
     * already LIVE.
     */
    public void selectChannel(ENvMediaQuality quality) {
        config.withMediaType(ENvConnectionMediaType.AUDIO_VIDEO).withQuality(quality).withLivePlayTime();
        selectLiveChannel();
    }

    /**
     * A null type falls back to getSupportedPlaybackType. Example: with a cloud controller on a
     * full-record device it picks CLOUD_RECORDING; otherwise SD_CARD if a card is present, else
     * CLOUD_RECORDING.
     */
    public void playbackSeek(PlaybackType playbackType, long start, long end) {
        this.playbackType = playbackType == null ? getSupportedPlaybackType() : playbackType;
        config.withQuality(ENvMediaQuality.AUTO)
                .withTaskType(ENvCameraTaskType.REPLAY)
                .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
                .withPlayTime(start, end);
        selectPlaybackChannel();
    }

    public void setServiceCallback(INvCameraServiceCallback serviceCallback) {
        config.withServiceCallback(serviceCallback);
    }

    /**
     * Cloud replay counts as connected even though activeService is null then. Otherwise only a
     * started NvCameraServiceTpl counts, and any other service type throws.
     */
    public boolean isConnected() {
        if (isCloudStorageReplaying && supportCloudStoragePlayback()) {
            return true;
        }
        if (activeService == null) {
            return false;
        }
        if (!(activeService instanceof NvCameraServiceTpl)) {
            throw new UnsupportedOperationException("no implementation yet!");
        }
        return ((NvCameraServiceTpl) activeService).isStarted();
    }

    /**
     * This is not the negation of isConnected: it ignores cloud replay, so during replay it
     * reports not connected, and plugin and media-frame calls are skipped.
     */
    public boolean isNotConnected() {
        if (activeService == null) {
            return true;
        }
        if (!(activeService instanceof NvCameraServiceTpl)) {
            throw new UnsupportedOperationException("no implementation yet!");
        }
        return !((NvCameraServiceTpl) activeService).isStarted();
    }

    /**
     * A service that is still starting counts as prepared, so a channel can be selected while the
     * connection is in progress.
     */
    boolean isNotPrepared() {
        if (activeService == null) {
            return true;
        }
        if (!(activeService instanceof NvCameraServiceTpl)) {
            throw new UnsupportedOperationException("no implementation yet!");
        }
        return !((NvCameraServiceTpl) activeService).isStartingOrStarted();
    }

    public boolean isPlayback() {
        return config.getTaskType() == ENvCameraTaskType.REPLAY;
    }

    /**
     * A null controller turns cloud playback off, because supportCloudStoragePlayback requires
     * one.
     */
    public void setupCloudStorageController(final INvCloudStorage cloudStorage) {
        this.cloudStorage = cloudStorage;
        LOG.error("cloud storage service:{}", cloudStorage == null ? "N" : "Y");
    }

    public boolean hasCloudStorageController() {
        return cloudStorage != null;
    }

    /**
     * Builds multi-line diagnostic text. When the ticket cannot be written as JSON, the stack
     * trace is appended in its place.
     */
    public String getInfo() {
        if (activeService == null) {
            if (isCloudStorageReplaying) {
                return "playing with 7x24H";
            } else {
                return "no active service";
            }
        }
        StringBuilder info = new StringBuilder();
        info.append("service: st:").append(activeService.getStatus())
                .append("\nreachable:").append(config.getReachable())
                .append("\nquality:").append(config.getQuality())
                .append("\np2p:").append(config.getP2PServer())
                .append("\trelay:").append(config.getRelayServer())
                .append("\nprovider:").append(config.getProvider())
                .append("\nmethod:").append(switchMethod)
                .append("\nticket:");
        if (config.getTicketManager() != null) {
            try {
                info.append(config.getTicketManager().writeToTarget().toString());
            } catch (JSONException e) {
                String err = Throwables.getStackTraceAsString(e);
                LOG.error("err:{}", err);
                info.append(err);
            }
        } else {
            info.append("N");
        }
        return info.append("\n").toString();
    }

    /**
     * During cloud replay, live is rebuilt through changeConnection(ANY), which ends in
     * start(LIVE). Otherwise the command is sent only to a service that is starting or started.
     * With no such service, a failure event is raised unless the status reads STARTING.
     */
    private void selectLiveChannel() {
        ENvCameraTaskType taskType = config.getTaskType();
        if (taskType != ENvCameraTaskType.LIVE) {
            LOG.warn("invalid type:{}", taskType);
            return;
        }
        ENvMediaQuality quality = config.getQuality();
        if (LOG.isInfoEnabled()) {
            LOG.info("select-channel: 7x24h-playing:{}, quality:{}", isCloudStorageReplaying, quality);
        }
        if (isCloudStorageReplaying) {
            LOG.info("7x24H -> live");
            // ANY skips the stop and connection-type change in changeConnection and leaves them to
            // start(LIVE), which also stops the cloud player.
            changeConnection(ENvCameraConnectionType.ANY);
        } else {
            if (isNotPrepared()) {
                ENvCameraServiceStatus status = activeService == null ? ENvCameraServiceStatus.IDLE : activeService.getStatus();
                LOG.warn("skip set quality({}) when not connected, st:{}!", quality, status);
                if (status != ENvCameraServiceStatus.STARTING) {
                    notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED);
                }
            } else {
                selectChannelImpl(config);
            }
        }
    }

    /**
     * Uses playbackType rather than the device connection: an SD-card seek goes to the device
     * service, while a cloud seek restarts the cloud player.
     */
    private void selectPlaybackChannel() {
        ENvCameraTaskType taskType = config.getTaskType();
        if (taskType != ENvCameraTaskType.REPLAY) {
            LOG.warn("invalid type:{}", taskType);
            return;
        }
        switch (playbackType) {
            case SD_CARD:
                if (isCloudStorageReplaying) {
                    LOG.info("playback: 7x24H -> sdcard");
                    // Leaving cloud replay needs a fresh REPLAY session; the seek times are
                    // already in config from playbackSeek.
                    start(ENvCameraTaskType.REPLAY);
                } else {
                    ENvMediaQuality quality = config.getQuality();
                    if (LOG.isInfoEnabled()) {
                        LOG.info("select-channel: task: {}, 7x24h-supported:{}, 7x24h-playing:{}, quality:{}",
                                taskType,
                                supportCloudStoragePlayback(),
                                isCloudStorageReplaying,
                                quality
                        );
                    }
                    if (isNotPrepared()) {
                        ENvCameraServiceStatus status = activeService == null ? ENvCameraServiceStatus.IDLE : activeService.getStatus();
                        LOG.warn("skip set quality({}) when not connected, st:{}!", quality, status);
                        if (status != ENvCameraServiceStatus.STARTING) {
                            notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED);
                        }
                    } else {
                        selectChannelImpl(config);
                    }
                }
                break;
            case CLOUD_RECORDING:
                if (supportCloudStoragePlayback()) {
                    LOG.info("change task to AWS_S3 (7x24h)");
                    // Each cloud seek calls cloudStorage.play again with the new start and end
                    // times.
                    changeConnection(ENvCameraConnectionType.AWS_S3);
                } else {
                    LOG.warn("AWS_S3 playback failed: not supported or disabled");
                }
                break;
            default:
                LOG.warn("invalid playbackType:{}", playbackType);
                break;
        }
    }

    /**
     * Runs on controlService and reads config and activeService when the task runs, not when it is
     * submitted. If a stop has cleared the service by then, the type check throws, and the catch
     * below logs it.
     */
    private void selectChannelImpl(final NvCameraServiceConfig config) {
        controlService.submit(() -> {
            try {
                ENvCameraTaskType taskType = config.getTaskType();
                ENvConnectionMediaType mediaType = config.getMediaType();
                ENvMediaQuality quality = config.getQuality();
                NvCameraCMDSelectChannelReqV2 cmd = NvCameraRequestMaker.makeSelectChannel(config);
                if (LOG.isInfoEnabled()) {
                    LOG.info("select-channel: time:{}~{}, task:{}, media:{}, quality:{}",
                            config.getStartTime(),
                            config.getEndTime(),
                            taskType,
                            mediaType,
                            quality
                    );
                }
                // The field is read once so that the type checks and the send all use the same
                // service, even if the field changes meanwhile.
                final INvCameraService service = activeService;
                if (service instanceof NvCameraIIService) {
                    NvCameraIIService iiService = (NvCameraIIService) service;
                    // Camera II services take the select-channel request directly instead of as
                    // command units.
                    iiService.selectChannel(cmd);
                } else {
                    if (!(service instanceof NvCameraServiceTpl)) {
                        throw new UnsupportedOperationException("no implementation yet!");
                    }
                    ((NvCameraServiceTpl) service).sendCommandUnits(cmd);
                    if (taskType == ENvCameraTaskType.REPLAY) {
                        // The synthetic event has connection type NONE, so when it passes through
                        // the callback it also clears isCloudStorageReplaying.
                        notifyInternalEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTING);
                    }
                }
            } catch (Exception e) {
                LOG.error("select-channel: err:{}", Throwables.getStackTraceAsString(e));
            }
        });
    }

    /**
     * The single sink for every service and the cloud player; it may be called from service
     * threads, controlService, starter threads or the caller.
     */
    private final INvCameraServiceCallback internalServiceCallback = new INvCameraServiceCallback() {
        @Override
        public void onCameraServiceEvent(NvCameraServiceEvent event) {

            ENvCameraServiceEventType eventType = event.getType();
            ENvCameraConnectionType connectionType = event.getConnectionType();
            ENvCameraTaskType taskType = event.getTaskType();
            ENvConnectionMediaType mediaType = event.getMediaType();
            boolean needCallback = true;
            switch (eventType) {
                case CAMERA_CONNECTED:
                case CAMERA_CONNECTING:
                    // The connection type of a connected or connecting event decides the replay
                    // flag: AWS_S3 sets it, and any other type, including NONE from synthetic
                    // events, clears it.
                    isCloudStorageReplaying = connectionType == ENvCameraConnectionType.AWS_S3;
                    if (isCloudStorageReplaying) {
                        LOG.info("update 7x24h playing state.");
                    }
                    break;
                case CAMERA_PLUGIN_AVAILABLE:
                    NvCameraServicePluginEvent pluginEvent = (NvCameraServicePluginEvent) event;
                    NvCameraPluginInfo<?> info = pluginEvent.getPlugin();
                    if (info != null) {
                        ENvCameraPluginType type = info.type;
                        LOG.info("[{}] event:{}, task:{}, media:{}, plugin-available:{}",
                                connectionType,
                                eventType,
                                taskType,
                                mediaType,
                                type
                        );
                        // Waiting callbacks whose option equals this plugin type's name get the
                        // info.
                        callbackManager.notifyCallbacks(type, info);
                    } else {
                        // A plugin event without info is not forwarded to the app.
                        needCallback = false;
                        LOG.warn("invalid content: conn:{}, type:{}",
                                pluginEvent.getConnectionType(),
                                pluginEvent.getTaskType()
                        );
                    }
                    break;
                case CAMERA_LOGIN_SUCCESS:
                    // A login success over any other connection type clears the flag, so TCP_TRAN
                    // failover goes back to retrying TCP_TRAN.
                    hasLoggedInTranServerSuccess = connectionType == ENvCameraConnectionType.TCP_TRAN;
                    // The pending config callback fires on the first login success, whatever the
                    // connection type.
                    if (configCallback != null) {
                        configCallback.onCameraServiceConfigReady();
                        configCallback = null;
                    }
                    LOG.info("[{}] event:{}, task:{}, media:{}", connectionType, eventType, taskType, mediaType);
                    break;
                case CAMERA_CONNECTION_FAILED:
                    frameCounter.onDisconnected();
                    if (!config.isCameraII()) {
                        // A false result means a new connection was started; the failure is then
                        // swallowed, so the app never sees failures that failover handles. Camera
                        // II failures are always published.
                        if (!onConnectionFailed(event)) {
                            return;
                        }
                    }
                    needCallback = true;
                    // Cleared only after onConnectionFailed has read the flag for its choice.
                    hasLoggedInTranServerSuccess = false;
                    break;
                case PLAYBACK_FILE_NOT_FOUND:
                    // The cloud player is stopped and the replay flag cleared; the event is then
                    // still forwarded.
                    stopCloudStorageController();
                    break;
                case CAMERA_CHANNELS_AVAILABLE:
                    // Only video channel parameters reach the PTS handler.
                    handleChannelInfo((NvCameraServiceChannelEvent) event);
                    break;
                case INTERNAL_PLAYBACK_START:
                    LOG.debug("[{}] event: {}", connectionType, event);
                    // Internal playback events are still forwarded to the app, because
                    // needCallback stays true.
                    handlePlaybackStart((PlaybackStartEvent) event);
                    break;
                case INTERNAL_PLAYBACK_FIRST_FRAME:
                    LOG.debug("[{}] event: {}", connectionType, event);
                    handlePlaybackFirstFrame((PlaybackFirstFrameEvent) event);
                    break;
                default:
                    LOG.warn("[{}] event:{}, task:{}, media:{}", connectionType, eventType, taskType, mediaType);
                    break;
            }
            if (needCallback) {
                publishEvent(event);
            }
        }

        // Without an app callback, events are dropped; events from CONFIG tasks are dropped
        // without a warning.
        private void publishEvent(NvCameraServiceEvent event) {
            final INvCameraServiceCallback callback = config.getServiceCallback();
            if (callback != null) {
                callback.onCameraServiceEvent(event);
            } else {
                if (ENvCameraTaskType.CONFIG != event.getTaskType()) {
                    LOG.warn("skip event without callback: conn:{}, event:{}", event.getConnectionType(), event.getType());
                }
            }
        }

        @Override
        public void onCameraServiceData(NvCameraMediaFrame frame) {
            final INvCameraServiceCallback callback = config.getServiceCallback();
            if (callback != null) {
                // The frame goes through the PTS handler before its PTS is read for recentRecord
                // and before the app sees it.
                ptsHandler.handleFrame(frame);

                if (recentRecord != null) {
                    recentRecord.notifyWhenSkipped(config, frame.getPTS(), false);
                }

                callback.onCameraServiceData(frame);
                frameCounter.count(frame);
            } else {
                // Without an app callback, the frame is neither delivered nor counted.
                LOG.warn("skip media data without callback: type:{}", frame.isVideoFrame() ? "V" : "A");
            }
        }

        private void handleChannelInfo(NvCameraServiceChannelEvent event) {
            try {
                for (NvCameraChannelInfo info : event.getChannelList()) {
                    if (info != null && info.mediaType != null && info.param != null) {
                        if (info.mediaType == ENvMediaChannelMediaType.VIDEO) {
                            NvCameraChannelParamVideo video = (NvCameraChannelParamVideo) info.param;
                            ptsHandler.handleChannelInfo(video);
                        }
                    }
                }
            } catch (Exception e) {
                // A failing channel entry, such as a param that is not NvCameraChannelParamVideo,
                // is logged, and the rest of the list is skipped.
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        private void handlePlaybackStart(PlaybackStartEvent event) {
            // RecentRecord is given this callback's event handler, so events it raises go through
            // the same handling as service events.
            recentRecord = new RecentRecord(NvCameraServiceCenter.this, event.getStartTime(), this::onCameraServiceEvent);
        }

        private void handlePlaybackFirstFrame(PlaybackFirstFrameEvent event) {
            // Relies on an INTERNAL_PLAYBACK_START event having arrived first, because
            // recentRecord is read without a null check.
            recentRecord.notifyWhenSkipped(config, event.getFirstFramePts(), true);
        }
    };

    /**
     * Returns true when the failure should be published, and false when a replacement connection
     * was started.
     */
    private boolean onConnectionFailed(NvCameraServiceEvent event) {
        if (event.getType() != ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED) {
            LOG.warn("Only change connection when connection failed!");
            return true;
        }
        // After a stop (the screen closed) a service's failure is only passed on, as the service's
        // own reconnect does, and no other connection is opened.
        if (config.isCameraII() || !config.isRunning()) {
            return true;
        }
        ENvCameraConnectionType currentType = event.getConnectionType();
        // The flag comes from the failing service. The counter is incremented before the switch,
        // so the first failure sees 1 and the fourth sees 4.
        boolean hasBeenConnectedSuccess = (activeService != null && activeService.getHasBeenConnectedSuccess());
        internalConnectionRetryCount++;
        ENvCameraConnectionType nextType = null;
        NVLocalDeviceNode device = config.getDevice();
        LOG.info("[{}] supportRTSA:{}, rtsaAvailable:{}, supportPlayV2:{}",
                device.serialNumber,
                device.supportRTSA(),
                device.isRTSAAvailable(),
                device.supportPlayV2()
        );
        switch (currentType) {
            case TCP_LAN: //TCP_LAN->AGORA_RTSA->TCP_TRAN
                // Failures 1 to 3: retry LAN if it had connected before, else RTSA when available.
                // Otherwise TCP_TRAN, but only if TCP_TRAN has not already logged in. From the
                // fourth failure on there is no next type.
                if (internalConnectionRetryCount <= MAX_INTERNAL_CONNECTION_COUNT) {
                    if (hasBeenConnectedSuccess) {
                        nextType = ENvCameraConnectionType.TCP_LAN;
                    } else {
                        if (device.canPlayWithRTSA() && agoraService != null) {
                            nextType = ENvCameraConnectionType.AGORA_RTSA;
                        } else {
                            if (!hasLoggedInTranServerSuccess) {
                                nextType = ENvCameraConnectionType.TCP_TRAN;
                            }
                        }
                    }
                }
                break;
            case AGORA_RTSA: //retry AGORA_RTSA, then fall back to TCP_TRAN
                // Example without a prior connection: failures 1 and 2 retry RTSA, the third
                // switches to TCP_TRAN, and the fourth gets nothing. A service that had connected
                // before keeps retrying RTSA at any count.
                if (internalConnectionRetryCount < MAX_INTERNAL_CONNECTION_COUNT || hasBeenConnectedSuccess) {
                    nextType = ENvCameraConnectionType.AGORA_RTSA;
                } else if (internalConnectionRetryCount == MAX_INTERNAL_CONNECTION_COUNT) {
                    nextType = ENvCameraConnectionType.TCP_TRAN;
                }
                break;
            case TCP_TRAN: //TCP_TRAN->TCP_LAN(P2P)->AGORA_RTSA
                if (internalConnectionRetryCount <= MAX_INTERNAL_CONNECTION_COUNT) {
                    // Failures 1 to 3: retry TCP_TRAN until a login on it has succeeded; after
                    // that, try LAN if P2P is supported, else RTSA if available.
                    if (!hasLoggedInTranServerSuccess) {
                        nextType = ENvCameraConnectionType.TCP_TRAN;
                    } else if (config.supportP2P()) {
                        nextType = ENvCameraConnectionType.TCP_LAN;
                    } else if (device.canPlayWithRTSA() && agoraService != null) {
                        nextType = ENvCameraConnectionType.AGORA_RTSA;
                    }
                }
                break;
            // Cloud-storage failures, and synthetic events with connection NONE, get no next type,
            // so the failure is published.
            case AWS_S3:
                break;
            default:
                break;
        }
        LOG.debug("type:{}->{}, task:{}, media:{}, hasBeenConnectedSuccess:{}",
                currentType,
                nextType,
                event.getTaskType(),
                event.getMediaType(),
                hasBeenConnectedSuccess
        );
        // changeConnection returns true once something new has started, and that result is
        // inverted into the publish decision.
        return !changeConnection(nextType);
    }

    /**
     * Returns true when a new connection, cloud play or restart began, and false when type is null
     * or no service could be chosen. The old service is silenced before any switch.
     */
    private boolean changeConnection(ENvCameraConnectionType type) {
        LOG.info("onCameraServiceEvent: type: {}->{}, retryCount:{}, hasLoggedInTranServerSuccess:{}",
                config.getConnectionType(),
                type,
                internalConnectionRetryCount,
                hasLoggedInTranServerSuccess
        );
        if (type == null) {
            return false;
        }
        if (activeService != null) {
            activeService.setSilent(true);
        }
        INvCameraService cameraService = null;
        if (type != ENvCameraConnectionType.ANY) {
            // internalStop(false) keeps the running flag set, so failures of the new service can
            // still fail over; it also clears activeService and the replay state.
            internalStop(false);
            config.withConnectionType(type);
        }

        // Camera II ignores the requested type and restarts live through start, which resets the
        // retry counter.
        if (config.isCameraII()) {
            start(ENvCameraTaskType.LIVE);
            return true;
        }

        switch (type) {
            case AWS_S3:
                config.withConnectionType(ENvCameraConnectionType.AWS_S3);
                // The cloud player gets the internal callback, so its events update state like a
                // service's; activeService stays null during cloud play.
                cloudStorage.play(config.getStartTime(), config.getEndTime(), internalServiceCallback);
                return true;
            case TCP_LAN:
                cameraService = new NvCameraLANService(config);
                break;
            case AGORA_RTSA:
                // agoraService may be null, and then the method returns false.
                cameraService = agoraService;
                break;
            case TCP_TRAN:
                // TCP_TRAN: relay, RTSA or LAN service, depends on switch method
                cameraService = selectServiceByTaskType(config.getTaskType());
                break;
            case ANY: {
                start(ENvCameraTaskType.LIVE);
                return true;
            }
            default:
                LOG.warn("Won't be here!");
                break;
        }
        // Stored even when null, so a failed choice leaves no active service.
        activeService = cameraService;

        // The chosen service, not the field: a stop() on another thread may clear the field
        // meanwhile.
        if (cameraService != null) {
            cameraService.setCallback(internalServiceCallback);
            // Started on a new thread named after the type and the time in ms mod 1000, e.g.
            // "TCP_TRAN_417", so the caller returns without waiting for the start.
            new Thread(new InternalServiceStarter(cameraService, config.getTaskType()), type.name() + "_" + System.currentTimeMillis() % 1000).start();
            return true;
        } else {
            return false;
        }
    }

    /**
     * For live, the switch method decides: AGORA_ONLY needs an RTSA-capable device and may return
     * a null agoraService, and LAN_ONLY needs P2P. Other methods and non-live tasks use relay.
     */
    private INvCameraService selectServiceByTaskType(ENvCameraTaskType taskType) {
        NVLocalDeviceNode device = config.getDevice();
        LOG.info("[{}] supportRTSA:{}, rtsaAvailable:{}, supportPlayV2:{}",
                device.getSerialNumber(),
                device.supportRTSA(),
                device.isRTSAAvailable(),
                device.supportPlayV2()
        );
        if (taskType == ENvCameraTaskType.LIVE) {
            switch (switchMethod) {
                case RENVIZA_RELAY_ONLY:
                    return new NvCameraRelayService(config);
                case AGORA_ONLY:
                    if (device.canPlayWithRTSA()) {
                        return agoraService;
                    } else {
                        return null;
                    }
                case LAN_ONLY:
                    return config.supportP2P() ? new NvCameraLANService(config) : null;
                default:
                    return new NvCameraRelayService(config);
            }
        } else {
            return new NvCameraRelayService(config);
        }
    }

    /**
     * The replay flag is cleared even when no controller is set.
     */
    private void stopCloudStorageController() {
        if (cloudStorage != null) {
            cloudStorage.stop();
        }
        isCloudStorageReplaying = false;
    }

    /**
     * Cloud is preferred over SD card, and cloud is also the fallback when neither is supported or
     * the check throws.
     */
    private PlaybackType getSupportedPlaybackType() {
        try {
            if (supportCloudStoragePlayback()) {
                return PlaybackType.CLOUD_RECORDING;
            } else if (supportSDCardPlayback()) {
                    return PlaybackType.SD_CARD;
            }
        } catch (Exception e) {
            LOG.debug("{}", Throwables.getStackTraceAsString(e));
        }
        return PlaybackType.CLOUD_RECORDING;
    }

    /**
     * Needs a controller and a full-record device; any exception, for example from a missing
     * device, counts as unsupported.
     */
    private boolean supportCloudStoragePlayback() {
        boolean supported = false;
        try {
            supported = cloudStorage != null && config.getDevice().supportFullRecord();
        } catch (Exception e) {
            LOG.error("cannot playback via cloud storage: {}", Throwables.getStackTraceAsString(e));
        }
        return supported;
    }

    private boolean supportSDCardPlayback() {
        boolean supported = false;
        try {
            // Both the TF-card ability and the device's sdcard flag must be true.
            supported = config.getDevice().supportTFCard() && config.getDevice().sdcard;
        } catch (Exception e) {
            LOG.error("cannot playback via sdcard: {}", Throwables.getStackTraceAsString(e));
        }
        return supported;
    }
}
