/*
 * Runs one camera session on top of an abstract transport. It moves the status through STARTING,
 * STARTED, RESTARTING and STOP, decodes incoming command and data packets, and passes media frames
 * and events to a single registered callback. Transport-specific work is left to the abstract
 * hooks: start() ends in onCameraServiceStart, a reconnect attempt in onCameraServiceRestart, and
 * doDisconnect in onCameraDisconnected, while each received packet with a header goes to
 * onCameraPacketReceived. After login, the task type decides what is sent next: LIVE and REPLAY
 * get default settings, a channel selection and plugin reads; CONFIG and DOWNLOAD get a plugin
 * read; DOORBELL_CALL gets nothing. Shared state is the volatile status and running flags, the
 * retry and unknown-error counters, and the config that every hook receives.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.INvIoHandler;
import com.melsatra.client.packet.INvPacket;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.auth.NvTicketManager;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListChannelInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDListPluginInfoAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDLoginToCameraAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAck;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSelectChannelAckV2;
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDSendErrorToClientAck;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDListPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSendErrorToClientReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSetPluginInfoReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDUpdateAudioDirectionReq;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.relay.ENvRelayClientLoginResult;
import com.melsatra.client.packet.relay.NvRelayClientSessionStartAck;
import com.melsatra.client.packet.relay.NvRelayClientSessionStopAck;
import com.melsatra.client.packet.relay.NvRelayHangUpWithMessageAck;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvCameraAudioDirection;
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
import com.melsatra.client.service.camera.event.NvCameraServiceRelayErrorEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackFirstFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackStartEvent;
import com.melsatra.client.service.camera.exception.ENvCameraControlError;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NvCameraServiceTpl implements INvCameraService, INvIoHandler {
    private static final   Logger                       LOG                              = LoggerFactory.getLogger(NvCameraServiceTpl.class.getSimpleName());
    private static final   boolean                      PRINT_DBG_LOG                    = false;
    /**
     * Seconds to wait before each reconnect attempt, indexed by the current retry count and
     * clamped to the last entry. With counts 0 to 3 allowed, the waits are 2, 4, 4 and 6 seconds.
     */
    private static final   int[]                        RETRY_DELAY                      = new int[]{2, 4, 4, 6, 4, 4};
    /**
     * CAMERA_UNKNOWN errors tolerated before one is reported. The counter goes 1 to 5 silently,
     * and the sixth since the last reset is passed to the callback and resets the counter.
     */
    static private final   int                          UNKNOWN_ERROR_MAX_TRIGGER_TIMES  = 5;
    /**
     * onCameraReconnecting retries while the count is at most this value, but canReconnect
     * requires the count to be strictly below it.
     */
    private static final   int                          MAX_RETRY_CONNECT_COUNT          = 3;

    /**
     * Fixed per instance and applied to config in both the constructor and start(), so every event
     * carries this connection type.
     */
    private final          ENvCameraConnectionType      connectionType;
    /**
     * Not volatile; readers copy it into a local before the null check so a concurrent
     * setCallback(null) cannot slip in between.
     */
    private                INvCameraServiceCallback     serviceCallback;
    private volatile       ENvCameraServiceStatus       status                           = ENvCameraServiceStatus.IDLE;
    private final          NvCameraServiceConfig        config;
    /**
     * Counts CAMERA_UNKNOWN errors since the last successful connection or the last reported one.
     */
    private final          AtomicInteger                unknownErrorTriggerCounter       = new AtomicInteger(0);
    private final          NvCameraCMDPacketFactory     cmdFactory;
    private final          AtomicInteger                retryConnectCount                = new AtomicInteger(0);
    /**
     * When set, media frames and events that are not forced are dropped; see notifyEventTriggered.
     */
    private volatile       boolean                      isSilent                         = false;
    /**
     * Set by start() and cleared by stop(). Together with config.isRunning() it decides whether a
     * reconnect may happen.
     */
    private volatile       boolean                      isRunning                        = false;
    /**
     * Armed on connection for REPLAY tasks and cleared by the first decoded data packet, so only
     * one PlaybackFirstFrameEvent is sent per connection.
     */
    private volatile       boolean                      checkFirstFramePts               = false;
    /**
     * Ensures CAMERA_FIRST_MEDIA_FRAME fires once per connection. It is reset when connecting, on
     * connection failure and on close.
     */
    private                boolean                      firstMediaFrameReceived          = false;
    /**
     * True between a login acknowledgement and the next connection failure or loss; exposed
     * through getHasBeenConnectedSuccess.
     */
    private                boolean                      hasLoggedInSuccess               = false;

    /**
     * Millisecond offsets added to the first replay frame PTS, used in turn on successive REPLAY
     * connections: 0, 300000 (5 min) and 1800000 (30 min).
     */
    long[]  playbackFirstFramePtsOffsets     = {0l, TimeUnit.MINUTES.toMillis(5), TimeUnit.MINUTES.toMillis(30)};
    /**
     * Index of the offset to use next; it wraps modulo the array length after each use.
     */
    int     playbackFirstFramePtsOffsetsIndex= 0;


    NvCameraServiceTpl(NvCameraServiceConfig config, ENvCameraConnectionType type, ENvConnectionMediaType mediaType) {
        this.connectionType = type;
        // Keeps whatever the with-chain returns, so the stored config already carries this
        // connection type and media type.
        this.config = config.withConnectionType(type).withMediaType(mediaType);
        // One decoder per service turns each incoming JSON command object into a typed unit.
        this.cmdFactory = new NvCameraCMDPacketFactory();
    }

    @Override
    public ENvCameraServiceStatus getStatus() {
        return status;
    }

    protected void setStatus(ENvCameraServiceStatus status) {
        this.status = status;
    }

    boolean isStarted() {
        return ENvCameraServiceStatus.STARTED == status;
    }

    /**
     * RESTARTING is not counted here, so start() called during a reconnect wait is not rejected as
     * a duplicate.
     */
    boolean isStartingOrStarted() {
        return ENvCameraServiceStatus.STARTING == status
            || ENvCameraServiceStatus.STARTED == status;
    }

    @Override
    public void setCallback(INvCameraServiceCallback callback) {
        this.serviceCallback = callback;
    }

    @Override
    public void setSilent(boolean enable) {
        this.isSilent = enable;
    }

    @Override
    public boolean isSilent() {
        // Also reports silent when no callback is set, which lets frame delivery and plain events
        // skip their work.
        return this.isSilent || this.serviceCallback == null;
    }

    @Override
    public void start(ENvCameraTaskType task) {
        // Set before the duplicate check, so a repeated start() still leaves the service marked as
        // running.
        isRunning = true;
        if (isStartingOrStarted()) {
            LOG.warn("{}: already start: {}", config.getConnectionType(), status);
            return;
        }
        LOG.info("[{}] reachable:{}, conn:{}, task:{}->{}",
                 connectionType, config.getReachable(), config.getConnectionType(), config.getTaskType(), task);
        // Reapplies the connection type and records the task for this run before any connection is
        // attempted.
        this.config
                .withConnectionType(connectionType)
                .withTaskType(task);
        // The STARTING status and a forced CAMERA_CONNECTING event come before the subclass begins
        // connecting.
        onCameraConnecting();
        onCameraServiceStart(this.config);
    }

    @Override
    public boolean writePluginInfo(NvCameraPluginInfo<?> info) throws Exception {
        // The single plugin is wrapped in a one-element list for the set-plugins request. The
        // method returns true whenever sendCommandUnits does not throw.
        List<NvCameraPluginInfo<?>> plugins = new ArrayList<>();
        plugins.add(info);
        NvCameraCMDSetPluginInfoReq setPluginsReqUnit = NvCameraRequestMaker.makeSetPluginsUnit(plugins);
        LOG.debug("write plugin: {}", info.type);
        sendCommandUnits(setPluginsReqUnit);
        return true;
    }

    @Override
    public void readPluginInfo(ENvCameraPluginType type) throws Exception {
        Set<ENvCameraPluginType> types = new HashSet<>();
        types.add(type);
        // Asks only for the given plugin type; the first argument is passed as null.
        NvCameraCMDListPluginInfoReq listPluginReqUnit = NvCameraRequestMaker.makeListPluginsUnit(null, types);
        LOG.debug("read plugin: {}", type);
        sendCommandUnits(listPluginReqUnit);
    }

    @Override
    public void sendMediaFrame(NvCameraMediaFrame mediaFrame) throws Exception {
        NvCameraDataPacket packet = new NvCameraDataPacket();
        packet.mediaFrame = mediaFrame;
        // Sent with isMediaFrame true. The log line runs only if encoding and sending did not
        // throw.
        sendPacket(packet.encode(), true);
        LOG.debug("{} ({} bytes) sent to {}.",
                 mediaFrame.getFrameType(), mediaFrame.getRawDataLength(), config.getDevice().getSerialNumber());
    }

    @Override
    public void stop() {
        // Cleared before disconnecting so that any reconnect check that runs afterwards sees the
        // service as stopped.
        isRunning = false;
        doDisconnect();
    }

    @Override
    public boolean getHasBeenConnectedSuccess() {
        return hasLoggedInSuccess;
    }

    @Override
    public void onConnected(INvIoConnector connector) {
        //reset the status
        resetUnknownErrorCounter();
        // A successful connection restarts the backoff, so the next failure waits 2 seconds again.
        retryConnectCount.set(0);
        onCameraConnected(connector, config);
        // For replay, the first data packet's PTS will be reported, and the requested start time
        // is announced right away.
        if (config.getTaskType() == ENvCameraTaskType.REPLAY) {
            checkFirstFramePts = true;
            notifyEventTriggered(new PlaybackStartEvent(config, config.getStartTime()));
        }
    }

    @Override
    public void messageSent(NvProtocolPacket pkt) {
        if (null == pkt || null == pkt.head) {
            LOG.error("{}: invalid pkt!!!", config.getConnectionType());
            return;
        }
        // Only used to keep media data packets out of the info log below.
        int type = pkt.head.getHeadType();
        // media data packets are not logged
        if (type != 0xC9) {
            // The body is decoded with the platform default charset, only for logging.
            LOG.info("type:{}, bodyBuf: {}", type, new String(pkt.bodyBuf));
        }
    }

    @Override
    public void messageReceived(NvProtocolPacket pkt, INvIoConnector connector) throws Exception {
        if (null == pkt || null == pkt.head) {
            LOG.error("{}: invalid packet!!!", config.getConnectionType());
            return;
        }
        // The subclass decides how the packet is split into command, data or relay handling.
        onCameraPacketReceived(connector, config, pkt);
    }

    @Override
    public void exceptionCaught(Throwable err, INvIoConnector connector, boolean onClose) {
        ENvCameraConnectionType conn = config.getConnectionType();
        ENvConnectionMediaType mediaType = config.getMediaType();
        ENvRelayCallType call = config.getCallType();
        LOG.warn("{}:{}, callType:{}, onClose:{}, err:{}", conn, mediaType, call, onClose, Throwables.getStackTraceAsString(err));
        // Errors raised while closing are only logged. Any other error, including the synthetic
        // one from handleRelayAuthError with a null connector, starts the reconnect path.
        if (onClose) {
            LOG.info("skip onClose exception");
        } else {
            onCameraReconnecting();
        }
    }

    void onCameraReconnecting() {
        ENvCameraConnectionType conn = config.getConnectionType();
        ENvConnectionMediaType mediaType = config.getMediaType();
        ENvNodeReachable reachable = config.getReachable();
        // Retries happen only for TCP_TRAN_RING while both running flags are true. Any other case
        // becomes a final failure: status STOP and a forced CAMERA_CONNECTION_FAILED event.
        if (!config.isRunning() || !isRunning || conn != ENvCameraConnectionType.TCP_TRAN_RING) {
            LOG.warn("{}:{}, reachable:{}, reconnecting... ignore the {}th retry on stop", conn, mediaType, reachable, retryConnectCount.get());
            onCameraConnectionFailed();
            return;
        }

        int count = retryConnectCount.get();
        // Clamps the index, so counts beyond the table reuse the last delay.
        int index = Math.min(count, RETRY_DELAY.length - 1);
        int delay = RETRY_DELAY[index];
        LOG.info("{}:{}, reachable:{}, reconnecting... retry count:{}, delayed:{}, {}", conn, mediaType, reachable, count, delay, this);
        // Counts 0 to 3 lead to another attempt. When the count reaches 4 after four failed
        // attempts, the service stops.
        if (count <= MAX_RETRY_CONNECT_COUNT) {
            // The status is RESTARTING only briefly; onCameraConnecting sets STARTING and emits a
            // forced CAMERA_CONNECTING event.
            status = ENvCameraServiceStatus.RESTARTING;
            onCameraConnecting();
            long dur = TimeUnit.SECONDS.toMillis(delay);
            try {
                // Blocks the calling thread for the whole delay, for example 6000 ms when the
                // count is 3.
                Thread.sleep(dur);
            } catch (InterruptedException e) { }
            // Incremented after the wait, so the counter holds the number of attempts already
            // made.
            retryConnectCount.incrementAndGet();
            count = retryConnectCount.get();
            // Checked again because stop() may have run during the sleep.
            if (config.isRunning() && isRunning) {
                LOG.debug("call:{}, task:{}, media:{}", config.getCallType(), config.getTaskType(), config.getMediaType());
                onCameraServiceRestart(config);
            } else {
                LOG.warn("{}:{}, reconnecting... ignore the {}th retry on stop", conn, mediaType, count);
                onCameraConnectionFailed();
            }
        } else {
            LOG.info("camera service stop on reach max retry");
            // stop() clears isRunning and disconnects, which emits CAMERA_DISCONNECTED and sets
            // STOP.
            stop();
        }
    }


    @Override
    public void onConnectionFailed() {
        // Unlike onCameraConnectionFailed, this leaves status and firstMediaFrameReceived
        // unchanged.
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED, true);
        hasLoggedInSuccess = false;
    }

    @Override
    public void onConnectionLost() {
        hasLoggedInSuccess = false;
        // While a retry is still allowed, the loss is left to the reconnect path and no disconnect
        // event is sent.
        if (canReconnect()) {
            LOG.warn("[{}] ignore connection lost callback, wait for reconnect later", connectionType);
            return;
        }

        LOG.info("[{}] disconnect on connection lost", connectionType);
        doDisconnect();
    }

    boolean canReconnect() {
        // True only while both running flags hold and fewer than three reconnect attempts have
        // been made.
        return isRunning
                && config.isRunning()
                && retryConnectCount.get() < MAX_RETRY_CONNECT_COUNT; /* 3 max retry*/
    }

    protected void onCameraConnecting() {
        // Reset so that every new connection reports its own first media frame.
        firstMediaFrameReceived = false;
        status = ENvCameraServiceStatus.STARTING;
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTING, true);
    }

    void onCameraConnected() {
        // Marks the config as reconnectable once a connection exists, then sends a non-forced
        // CAMERA_CONNECTED event.
        config.setCanReconnect(true);
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTED);
    }

    void handleCameraLoginSuccess(NvCameraServiceConfig config) {
        ENvCameraTaskType type = config.getTaskType();
        ENvConnectionMediaType mediaType = config.getMediaType();
        ENvMediaQuality quality = config.getQuality();
        switch (type) {
        case LIVE:
            // Only LIVE stamps the play time on the config before channel selection.
            config.withLivePlayTime();
            doSelectChannelAndReadPlugins(config, type, mediaType, quality);
            break;
        case REPLAY:
            doSelectChannelAndReadPlugins(config, type, mediaType, quality);
            break;
        // Doorbell calls send nothing more after login.
        case DOORBELL_CALL:
            LOG.info("nothing todo after login:{}, media:{}", type, mediaType);
            break;
        case CONFIG:
        case DOWNLOAD:
            // Config and download tasks skip channel selection and only read the plugins listed in
            // the config.
            onConfigTaskStart(config);
            break;
        // Any other task type does nothing after login.
        default:
        }
    }

    void onCameraCloseOnConnected() {
        firstMediaFrameReceived = false;
        doDisconnect();
    }

    void onCameraConnectionFailed() {
        firstMediaFrameReceived = false;
        // Final failure state: status STOP, a forced event even when silent, and the login flag
        // cleared.
        status = ENvCameraServiceStatus.STOP;
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_CONNECTION_FAILED, true);
        hasLoggedInSuccess = false;
    }

    void onCameraLoginFailed() {
        doDisconnect();
    }

    void onCameraLoginSuccess() {
        // Order matters: the flag and STARTED status are set before the event, so a callback that
        // queries state sees the logged-in service.
        hasLoggedInSuccess = true;
        status = ENvCameraServiceStatus.STARTED;
        notifyEventTriggered(ENvCameraServiceEventType.CAMERA_LOGIN_SUCCESS);
    }

    void handleCameraCommandPacket(NvProtocolPacket pkt) {
        NvCameraCommandPacket packet = new NvCameraCommandPacket();
        // A packet that fails to decode, or decodes without a JSON array, produces a non-forced
        // UNKNOWN_COMMAND_PACKET event and nothing else.
        if (!packet.decode(pkt) || packet.jsonArray == null) {
            LOG.warn("invalid cmd packet!!!");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
            return;
        }

        JSONObject obj = null;
        int i = 0;
        // Each array element is decoded and handled on its own, so a malformed element is logged
        // and skipped while the rest are still processed. Only JSONException is caught here.
        for (int N = packet.jsonArray.length(); i < N; ++i) {
            try {
                obj = packet.jsonArray.getJSONObject(i);
                INvPacket<JSONObject, JSONException> unit = cmdFactory.decodePacket(obj);
                handleCameraCommandUnit(unit);
            } catch (JSONException e) {
                LOG.error("invalid command: {}, {}", i, Throwables.getStackTraceAsString(e));
                continue;
            }
        }
    }

    void handleCameraDataPacket(NvProtocolPacket pkt) {
        NvCameraDataPacket packet = new NvCameraDataPacket();
        if (!packet.decode(pkt) || packet.mediaFrame == null) {
            LOG.warn("invalid data packet!!!");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_DATA_PACKET);
            return;
        }
        // The frame is passed on before the first-frame check, so the callback gets the data
        // before the PTS event.
        notifyMediaFrameAvailable(packet.mediaFrame);
        if (checkFirstFramePts) {
            checkFirstFramePts = false;
            long pts = packet.mediaFrame.getPTS();
            // Example with a first-frame PTS of 1000: the first REPLAY connection reports 1000 and
            // moves the index to 1, the next reports 301000, the third reports 1801000 and wraps
            // the index to 0.
            pts += playbackFirstFramePtsOffsets[playbackFirstFramePtsOffsetsIndex];
            playbackFirstFramePtsOffsetsIndex += 1;
            playbackFirstFramePtsOffsetsIndex %= playbackFirstFramePtsOffsets.length;
            // Forced, so the playback position is reported even when the service is silent.
            notifyEventTriggered(new PlaybackFirstFrameEvent(config, pts), true);
        }
    }

    void handleCameraSelectedChannels(List<NvCameraChannelInfo> channels) {
        // The channel list is announced first, including a null or empty one, before any audio
        // request is sent.
        notifyEventTriggered(new NvCameraServiceChannelEvent(config, channels));
        try {
            if (channels != null && !channels.isEmpty()) {
                for (NvCameraChannelInfo channelInfo : channels) {
                    // One two-way audio request is sent per audio channel. An exception stops the
                    // remaining sends and is only logged.
                    if (null != channelInfo && ENvMediaChannelMediaType.AUDIO == channelInfo.mediaType) {
                        NvCameraCMDUpdateAudioDirectionReq updateAudioDirectionUnit = new NvCameraCMDUpdateAudioDirectionReq();
                        updateAudioDirectionUnit.status = ENvCameraAudioDirection.TWOWAY;
                        LOG.debug("audio direction: two-way");
                        sendCommandUnits(updateAudioDirectionUnit);
                    }
                }
            }
        } catch (Exception e2) {
            LOG.error("audio direction: err:{}", Throwables.getStackTraceAsString(e2));
        }
    }

    void handleCameraIIChannelsNotFound() {
        // A missing channel ends the session through the normal disconnect path.
        LOG.warn("channel cannot be found, do disconnect");
        doDisconnect();
    }

    void handleCameraPluginAvailable(NvCameraPluginInfo<?> plugin) {
        notifyEventTriggered(new NvCameraServicePluginEvent(config).withPlugin(plugin));
    }

    void handleCameraIIMediaFrameAvailable(NvCameraMediaFrame mediaFrame) {
        notifyMediaFrameAvailable(mediaFrame);
    }

    private void notifyMediaFrameAvailable(NvCameraMediaFrame frame) {
        // In silent mode frames are dropped entirely, and the first-frame event is not consumed,
        // so it can still fire later.
        if (isSilent()) {
            return ;
        }
        if (!firstMediaFrameReceived) {
            firstMediaFrameReceived = true;
            // Fires before the frame is delivered and only on the first frame since the last
            // reset.
            notifyEventTriggered(ENvCameraServiceEventType.CAMERA_FIRST_MEDIA_FRAME);
        }
        INvCameraServiceCallback callback = serviceCallback;
        if (callback != null) {
            callback.onCameraServiceData(frame);
        }
    }

    private void handleCameraControlErrorOccurred(ENvCameraControlError error) {
        notifyEventTriggered(new NvCameraServiceErrorEvent(config).withError(error));
    }

    private void ignoreOrThrowsControlError(ENvCameraControlError error) {
        // The mapping can yield null; a null error is logged and ignored.
        ENvCameraConnectionType conn = config.getConnectionType();
        if (error == null) {
            LOG.error("{}: null error!!!", conn);
            return;
        }
        switch (error) {
        case CAMERA_UNKNOWN:
            // Reads the counter without locking; the new value is written back below only when it
            // stays within the limit.
            int count = unknownErrorTriggerCounter.get();
            LOG.warn("{}: unknown packets count: {}, err:{}", conn, count, error);
            count += 1;
            // Example: with 5 already counted, count becomes 6, which exceeds 5, so the counter
            // resets to 0 and the error is reported.
            if (count > UNKNOWN_ERROR_MAX_TRIGGER_TIMES) {
                LOG.error("{}, trigger max unknown error limit!!!", conn);
                resetUnknownErrorCounter();
                //error to consumer
                handleCameraControlErrorOccurred(error);
            } else {
                unknownErrorTriggerCounter.set(count);
            }
            break;
        case CAMERA_REPLAY_FILE_NOT_FOUND:
            // A missing replay file becomes its own event type rather than an error event.
            notifyEventTriggered(ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND);
            break;
        default:
            // Every other control error is passed to the callback at once as an error event.
            handleCameraControlErrorOccurred(error);
            break;
        }
    }

    private void resetUnknownErrorCounter() {
        unknownErrorTriggerCounter.set(0);
    }

    void handleDoorBellAnswered(NvProtocolPacket pkt) {
        // The whole packet body is passed as the message text, decoded with the default charset.
        String text = new String(pkt.bodyBuf);
        notifyEventTriggered(new NvCameraServiceDoorBellAnsweredEvent(config).withMessage(text));
    }

    void handleDoorBellHangUp(NvProtocolPacket pkt) {
        NvRelayHangUpWithMessageAck relayAck = new NvRelayHangUpWithMessageAck();
        // Decoding success chooses between a hang-up event carrying the decoded ack and
        // UNKNOWN_COMMAND_PACKET.
        if (relayAck.decode(pkt)) {
            LOG.info("Hang up with message success:" + new String(pkt.bodyBuf));
            notifyEventTriggered(new NvCameraServiceDoorBellHangUpEvent(config).withResult(relayAck));
        } else {
            LOG.error("Hang up with message parse error.");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    private void handleDoorBellTimeout() {
        // The timeout event is not forced, but the disconnect that follows still sends a forced
        // CAMERA_DISCONNECTED.
        notifyEventTriggered(ENvCameraServiceEventType.RELAY_DOORBELL_TIMEOUT);
        doDisconnect();
    }

    void handleDoorBellConnectionLost() {
        // Only reports the event; the connection is left as it is.
        notifyEventTriggered(ENvCameraServiceEventType.RELAY_DOORBELL_CONNECTION_LOST);
    }

    void handleRelayAuthResponse(NvCameraAuthManagerTpl manager, NvCameraAuthRequest req, NvCameraAuthResponse resp, int time) {
        try {
            //check token
            if (!manager.isValidAuthToken(resp)) {
                LOG.error("invalid auth({}) token!", time);
                onCameraLoginFailed();
                return ;
            }
            //update ticket manager
            NvTicketManager ticketManager = resp.getTicketManager();
            // The response's ticket manager is stored on the config even when it is null; the log
            // shows N in that case.
            config.withTicketManager(ticketManager);
            // If the service was stopped while auth was pending, the session is closed instead of
            // continuing the connection.
            if (config.isRunning()) {
                LOG.debug("auth({}) connect with ticket:{}", time, ticketManager == null ? "N" : "Y");
                onCameraServiceAuthResponse(config, req, resp);
            } else {
                LOG.warn("auth({}) interrupted before connection!", time);
                onCameraCloseOnConnected();
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraLoginFailed();
        }
    }

    void handleRelayAuthError(NvCameraAuthManagerTpl manager, ENvAuthError error, int time) {
        LOG.error("auth({}) err:{}, retry:{}", time, error, retryConnectCount.get());
        // Only these two errors refresh the device info on the config before the error event is
        // sent.
        if (ENvAuthError.PERMISSION_DENIED == error || ENvAuthError.IOT_CLIENT_DISCONNECTED == error) {
            //update device info
            config.updateDeviceInfo(error);
        }
        notifyEventTriggered(new NvCameraServiceRelayErrorEvent(config).withError(error));

        String message = String.format(Locale.ENGLISH, "Auth(%d) reject by remote: %s, retry:%d", time, error, retryConnectCount.get());
        IOException e = new IOException(message);
        // Auth attempt numbers 0 to 2 go through exceptionCaught with onClose false, and so
        // through onCameraReconnecting; from 3 on, the session disconnects.
        if (time < 3) {
            exceptionCaught(e, null, false);
        } else {
            doDisconnect();
        }
    }

    void handleRelayLoginResultEvent(ENvRelayClientLoginResult result, boolean shouldDisconnect) {
        notifyEventTriggered(new NvCameraServiceLoginResultEvent(config).withResult(result));
        // The login result is always reported; the caller decides whether the session ends.
        if (shouldDisconnect) {
            doDisconnect();
        }
    }

    void handleRelayStop() {
        doDisconnect();
    }

    void handleSessionStarted(NvProtocolPacket pkt) {
        LOG.warn("session started!");
        NvRelayClientSessionStartAck startUnit = new NvRelayClientSessionStartAck();
        if (startUnit.decode(pkt)) {
            // Command units may come inside the session-start ack as a JSON array in rawdata; they
            // are handled before login succeeds.
            if (startUnit.rawdata != null && startUnit.rawdata.length > 0) {
                try {
                    String text = new String(startUnit.rawdata);
                    JSONArray array = new JSONArray(text);
                    // A bad element is skipped on its own, while an unparsable array skips all of
                    // them; neither stops the login.
                    for (int i = 0, N = array.length(); i < N; ++i) {
                        try {
                            JSONObject obj = array.getJSONObject(i);
                            INvPacket<JSONObject, JSONException> unit = cmdFactory.decodePacket(obj);
                            handleCameraCommandUnit(unit);
                        } catch (JSONException e1) {
                            LOG.error("invalid command: {}, {}", i, Throwables.getStackTraceAsString(e1));
                        }
                    }
                } catch (JSONException e2) {
                    LOG.error("c2t json parse error: {}", Throwables.getStackTraceAsString(e2));
                }
            }
            // Reached whenever the ack decodes, even with empty or unparsable rawdata.
            onCameraLoginSuccess();
            handleCameraLoginSuccess(config);
        } else {
            // An undecodable start ack gives only an event, with no disconnect.
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    /**
     * Used only for the log line: 1 and 2 have labels and every other code becomes UNKNOWN.
     */
    private static String getSessionStopReason(int reason) {
        switch (reason) {
        case 1: return "DOORBELL_TIMEOUT";
        case 2: return "DEVICE_OFFLINE";
        default:
        }
        return "UNKNOWN";
    }

    void handleSessionStop(ENvCameraConnectionType connectionType, NvProtocolPacket pkt) {
        NvRelayClientSessionStopAck rsp = new NvRelayClientSessionStopAck();
        if (rsp.decode(pkt)) {
            int reason = rsp.getReason();
            LOG.warn("type:{}, SESSION_STOP, reason: {}", connectionType, getSessionStopReason(reason));
            // Non-ring connections go to onCameraReconnecting, which retries only TCP_TRAN_RING,
            // so for these types it ends in onCameraConnectionFailed. Ring connections treat the
            // stop as a doorbell timeout.
            if (connectionType != ENvCameraConnectionType.TCP_TRAN_RING) {
                onCameraReconnecting();
            } else {
                handleDoorBellTimeout();
            }
        } else {
            LOG.info("door bell timeout invalid packet!");
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_COMMAND_PACKET);
        }
    }

    void onConfigTaskStart(NvCameraServiceConfig config) {
        try {
            // Reads only the plugin types the config asks for; the first argument is passed as
            // null.
            NvCameraCMDListPluginInfoReq listPluginReqUnit = NvCameraRequestMaker.makeListPluginsUnit(null, config.getConfigPlugins());
            LOG.info("read plugins for config task.");
            sendCommandUnits(listPluginReqUnit);
        } catch (Exception e) {
            // A send failure is only logged and no event is sent.
            LOG.error("err: {}", Throwables.getStackTraceAsString(e));
        }
    }

    void doDisconnect() {
        try {
            // The subclass closes its transport first. Whatever happens, the finally block sends a
            // forced CAMERA_DISCONNECTED and sets STOP.
            onCameraDisconnected(config);
        } catch (Exception e) {
            LOG.error("error on do disconnect: {}", Throwables.getStackTraceAsString(e));
        } finally {
            notifyEventTriggered(ENvCameraServiceEventType.CAMERA_DISCONNECTED, true);
            status = ENvCameraServiceStatus.STOP;
        }
    }

    void doSelectChannelAndReadPlugins(NvCameraServiceConfig config, ENvCameraTaskType taskType, ENvConnectionMediaType mediaType, ENvMediaQuality quality) {
        try {
            // Only live views also read the LIGHT plugin separately.
            boolean isReadLight = taskType == ENvCameraTaskType.LIVE;
            NvCameraCMDSetPluginInfoReq defaultUnit = makeDefaultSettings(config, taskType);// set default unit
            NvCameraCMDSelectChannelReqV2 selectChannelUnit = null;
            if (taskType != ENvCameraTaskType.DOORBELL_CALL) {
                // Left null for DOORBELL_CALL and passed as a null unit.
                selectChannelUnit = NvCameraRequestMaker.makeSelectChannel(config, taskType, mediaType, quality); // selected channel info
            }
            // Both arguments null, so all plugins are listed.
            NvCameraCMDListPluginInfoReq listPluginReqUnit = NvCameraRequestMaker.makeListPluginsUnit(null, null);// read all plugins
            NvCameraCMDListPluginInfoReq lightPluginUnit = null;
            if (isReadLight) {
                Set<ENvCameraPluginType> types = new HashSet<>();
                types.add(ENvCameraPluginType.LIGHT);
                lightPluginUnit = NvCameraRequestMaker.makeListPluginsUnit(null, types);
            }
            LOG.info("select-channel: with default unit && read plugins");
            // Units are handed over in this order: default settings, channel selection, all
            // plugins, then the light plugin, which is null unless the task is LIVE.
            sendCommandUnits(defaultUnit, selectChannelUnit, listPluginReqUnit, lightPluginUnit);
        } catch (Exception e) {
            LOG.error("err:{}", Throwables.getStackTraceAsString(e));
            // Any failure building or sending the units becomes a non-forced UNKNOWN_ERROR event.
            notifyEventTriggered(ENvCameraServiceEventType.UNKNOWN_ERROR);
        }
    }

    // default settings
    // 1. audio
    // 2. speaker volume
    // 3. flip
    private NvCameraCMDSetPluginInfoReq makeDefaultSettings(NvCameraServiceConfig config, ENvCameraTaskType taskType) {
        // Speaker volume and flip defaults apply only to LIVE on a config where isCameraII() is
        // false, and each only when its factory-reset flag is set.
        boolean hasSpeaker = taskType == ENvCameraTaskType.LIVE;
        List<NvCameraPluginInfo<?>> plugins = new ArrayList<>();
        // The audio unit is always the first entry.
        plugins.add(NvCameraRequestMaker.buildAudioUnit(true));
        if (hasSpeaker && !config.isCameraII()) {
            if (config.factoryResetVolume()) {
                plugins.add(NvCameraRequestMaker.buildSpeakerVolumeUnit(100));
            }

            if (config.factoryResetFlip()) {
                plugins.add(NvCameraRequestMaker.buildFlipUnit(false));
            }
        }

        return NvCameraRequestMaker.makeSetPluginsUnit(plugins);
    }

    private void notifyEventTriggered(ENvCameraServiceEventType type) {
        notifyEventTriggered(type, false);
    }

    private void notifyEventTriggered(ENvCameraServiceEventType type, boolean useCallback) {
        // Every event built from a bare type carries this instance's connection type.
        notifyEventTriggered(new NvCameraServiceEvent(config, type)
                .withConnectionType(connectionType), useCallback);
    }

    private void notifyEventTriggered(NvCameraServiceEvent event) {
        notifyEventTriggered(event, false);
    }

    // useCallback delivers the event even when the service is silent
    private void notifyEventTriggered(NvCameraServiceEvent event, boolean useCallback) {
        // Plain events are dropped when the service is silent or has no callback. Forced events
        // skip the silent check but still need a callback.
        if (!useCallback && isSilent()) {
            LOG.warn("skip event: silent:{}, type:{}, conn:{}, task:{}, media:{}",
                     isSilent, event.getType(), event.getConnectionType(), event.getTaskType(), event.getMediaType());
            return;
        }
        INvCameraServiceCallback callback = serviceCallback;
        if (null != callback) {
            callback.onCameraServiceEvent(event);
        }
    }

    void makeAuthRequest(NvCameraAuthManagerTpl manager, int time, final NvCameraAuthRequest req) {
        // The handler is created before the request, so a synchronous reply is captured before
        // handleResult runs.
        AuthResultHandler handler = new AuthResultHandler(time);
        manager.asyncGetAuthToken(req, handler);
        // Blocks the caller until the auth result arrives. The branch depends only on whether both
        // request and response are set.
        handler.handleResult(result -> {
            if (result.isSuccess()) {
                handleRelayAuthResponse(manager, result.request, result.response, time);
            } else {
                handleRelayAuthError(manager, result.error, time);
            }
        });
    }


    interface AuthResultCallback {
        void onAuthResultCallback(final AuthResult result);
    }

    /**
     * Holds one auth outcome: a request and response pair on success, or an error.
     */
    static class AuthResult {
        NvCameraAuthRequest     request = null;
        NvCameraAuthResponse    response= null;
        ENvAuthError            error   = null;
        boolean isValid() {
            // Valid once the error is set or both parts of a success are present; a partial result
            // is not valid.
            return error != null || isSuccess();
        }
        boolean isSuccess() {
            return request != null && response != null;
        }
    }

    static class AuthResultHandler implements INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> {
        private final AuthResult result = new AuthResult();
        /**
         * Released by whichever auth callback comes first, which wakes the thread waiting in
         * handleResult.
         */
        private final CountDownLatch latch = new CountDownLatch(1);
        private final int time;
        AuthResultHandler(int time) {
            this.time = time;
        }
        @Override
        public void onAsyncAuthResponse(NvCameraAuthRequest request, NvCameraAuthResponse response) {
            result.request = request;
            result.response = response;
            latch.countDown();
        }

        @Override
        public void onAsyncAuthThrows(ENvAuthError error) {
            result.error = error;
            latch.countDown();
        }

        void handleResult(AuthResultCallback callback) {
            // Skips waiting if the callback already fired. If the wait is interrupted, the
            // callback is never invoked and the interruption is only logged.
            if (result.isValid()) {
                callback.onAuthResultCallback(result);
            } else {
                try {
                    latch.await();
                    callback.onAuthResultCallback(result);
                } catch (InterruptedException e) {
                    LOG.error("Interrupted when waiting for auth response[{}]: {}", time, Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

    private void handleCameraCommandUnit(INvPacket<JSONObject, JSONException> unit) {
        // Units the factory could not map arrive as null and are ignored.
        if (null == unit) {
            return;
        }

        // Either version of the login ack triggers the same login success handling.
        if (unit instanceof NvCameraCMDLoginToCameraAck
         || unit instanceof NvCameraCMDLoginToCameraAckV2) {// login success!
            LOG.debug("login success! {}", unit.getClass().getSimpleName());
            onCameraLoginSuccess();
            handleCameraLoginSuccess(config);
        } else if (unit instanceof NvCameraCMDListChannelInfoAck) {
            // A list-channel ack is only logged; channels are handled only through select-channel
            // acks.
            LOG.error("received list channel");
        } else if(unit instanceof NvCameraCMDSelectChannelAck) {
            LOG.info("notifyChannelSelected");
            handleCameraSelectedChannels(((NvCameraCMDSelectChannelAck) unit).channels);
        } else if(unit instanceof NvCameraCMDSelectChannelAckV2) {
            LOG.info("notifyChannelSelected");
            handleCameraSelectedChannels(((NvCameraCMDSelectChannelAckV2) unit).channels);
        } else if (unit instanceof NvCameraCMDListPluginInfoAck) {
            LOG.info("notifyPluginInfoAvailable");
            // Each listed plugin becomes its own plugin event.
            for (NvCameraPluginInfo<?> plugin : ((NvCameraCMDListPluginInfoAck) unit).plugins) {
                handleCameraPluginAvailable(plugin);
            }
        } else if (unit instanceof NvCameraCMDSendErrorToClientReq) {
            NvCameraCMDSendErrorToClientReq error = (NvCameraCMDSendErrorToClientReq) unit;
            ENvCameraControlError e = ENvCameraControlError.parseFromCA2CTErrorCode(error.error);
            LOG.info("received error: {}, {}", error.error, e);
            ignoreOrThrowsControlError(e);
        } else if (unit instanceof NvCameraCMDSendErrorToClientAck) {
            NvCameraCMDSendErrorToClientAck error = (NvCameraCMDSendErrorToClientAck) unit;
            ENvCameraControlError e = ENvCameraControlError.parseFromCA2CTErrorCode(error.error);
            LOG.info("received error: {}, {}", error.error, e);
            ignoreOrThrowsControlError(e);
        } else if (unit instanceof NvCameraCMDHeartBeatReq) {
            // Heartbeats are only logged; no reply is sent here.
            LOG.info("heartbeat");
        } else {
            LOG.info("unknown cmd type from device: {}", unit.getClass().getSimpleName());
        }
    }

    /**
     * Static helpers for subclasses. When the connector is null or not connected, the packet is
     * dropped with a warning and nothing is thrown.
     */
    static void sendPacket(INvIoConnector connector, NvProtocolPacket packet) throws Exception {
        if (isConnected(connector)) {
            connector.write(packet);
        } else {
            LOG.warn("no connector ready!");
        }
    }

    /**
     * The units are written together as one call; delivery has the same connected check as
     * sendPacket.
     */
    static void sendCommandUnits(INvIoConnector connector, BasicCMDUnitReq... units) throws Exception {
        if (isConnected(connector)) {
            connector.write(units);
        } else {
            LOG.warn("no connector ready!");
        }
    }

    static boolean isConnected(INvIoConnector connector) {
        // A null connector counts as not connected.
        return null != connector && connector.isConnected();
    }

    static void closeConnector(INvIoConnector connector) {
        // A null connector is ignored.
        if (null != connector) {
            connector.release();
        }
    }


    //////////// abstract method /////////////////////
    abstract void sendPacket(NvProtocolPacket pkt, boolean isMediaFrame) throws Exception;
    abstract void sendCommandUnits(BasicCMDUnitReq... units) throws Exception;
    /**
     * Called from start() after the STARTING status and CAMERA_CONNECTING event, with the task
     * already set on config.
     */
    abstract void onCameraServiceStart(NvCameraServiceConfig config);
    /**
     * Called after a valid auth token while the config is still running, once the ticket manager
     * is on the config.
     */
    abstract void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest req, NvCameraAuthResponse resp);
    /**
     * Called after the backoff wait, only while both running flags still hold.
     */
    abstract void onCameraServiceRestart(NvCameraServiceConfig config);
    /**
     * Called from onConnected after the retry and unknown-error counters have been reset.
     */
    abstract void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config);
    /**
     * Called first in doDisconnect; if it throws, the exception is logged and the disconnect event
     * and STOP status still follow.
     */
    abstract void onCameraDisconnected(NvCameraServiceConfig config) throws Exception;
    /**
     * Receives each packet that has a header and decides which handler in this class should
     * process it.
     */
    abstract void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config, NvProtocolPacket pkt) throws Exception;
}
