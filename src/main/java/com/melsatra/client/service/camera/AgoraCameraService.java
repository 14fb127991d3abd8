/*
 * Runs a camera media session over an Agora RTSA channel instead of a relay socket. Startup asks
 * the auth manager for an AGORA_RTSA ticket. Once the relay layer reports it prepared, the media
 * ticket's channel and token are used to join the channel, and commands and media frames then go
 * through AgoraRTSA.API rather than protocol packets. A per-session TaskHandler thread repeats a
 * select-channel request every second until the camera answers, then sends heartbeats every ten
 * seconds. Incoming packets re-arm two watchdogs that move the service to connecting or fail it,
 * and stopping or any failure sets IDLE, releases the thread and leaves a joined channel.
 */
package com.melsatra.client.service.camera;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.auth.ENvCameraAuthProvider;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvTicketInfo;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.relay.ENvRelayCallType;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.auth.NvCameraAuthManagerTpl;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgoraCameraService extends NvCameraRelayServiceTpl {
    private static final Logger             LOG = LoggerFactory.getLogger("AgoraCameraService");

    /**
     * SELECT_CHANNEL_INTERVAL is both the select-channel repeat period and the delay before
     * ConnectionLost fires. READ_TIMEOUT is the delay before ResetByPeer fails the session.
     * AWAIT_TIMEOUT is the longest gap allowed since the last received packet or select start.
     */
    private static final long SELECT_CHANNEL_INTERVAL   = 1000;
    private static final long READ_TIMEOUT              = 3000;
    private static final long HEARTBEAT_INTERVAL        = 10000;
    private static final long AWAIT_TIMEOUT             = 5000;

    private final NvCameraServiceConfig agoraConfig;
    private String channelName;
    /**
     * Volatile because the TaskHandler thread reads it through sendCommandUnits while joins and
     * leaves happen on the service's own calls; it gates every outgoing command and frame and
     * whether leaveChannel is called.
     */
    private volatile boolean hasJoinedChannel;
    /**
     * Created lazily by getTaskHandler. internalStop releases it but keeps the reference, and
     * getTaskHandler replaces it once its running flag is false.
     */
    private TaskHandler taskHandler;

    public AgoraCameraService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.AGORA_RTSA, ENvConnectionMediaType.AUDIO_VIDEO);
        agoraConfig = config;
    }

    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        // Any failure in the base start or in the auth request is logged and reported as a
        // connection failure, which also runs internalStop.
        try {
            super.onCameraServiceStart(config);
            prepareCameraService(config, config.getCallType(), ENvConnectionMediaType.AUDIO_VIDEO);
        } catch (final Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    void prepareCameraService(NvCameraServiceConfig config, ENvRelayCallType callType, ENvConnectionMediaType media) throws NvAuthException {
        final NVLocalDeviceNode device = config.getDevice();
        // The inherited retry counter is bumped before each request, so the first request is sent
        // with at least 1 and restarts keep counting up.
        ++retryAuth;
        // Non-IoT devices with a null or empty relay key are refreshed so the request below
        // carries current relay server and key values.
        if (!device.supportVersionIoT() && StringUtils.isNullOrEmpty(device.getRelayKey())) {
            device.refresh();
        }
        final ENvCameraAuthProvider provider = ENvCameraAuthProvider.AGORA_RTSA;
        config.setProvider(provider.name());
        // The request always uses CLIENT_CALL and AUDIO_VIDEO, whatever callType and media are
        // passed in.
        this.makeAuthRequest(
                config.getAuthManager(),
                retryAuth,
                new NvCameraAuthRequest()
                    .withProvider(provider)
                    .withCallType(ENvRelayCallType.CLIENT_CALL)
                    .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO)
                    .withSerialNumber(device.getSerialNumber())
                    .withServerInfo(device.getRelayServer())
                    .withKey(device.getRelayKey())
                    .withUserName(config.getUserName())
                    .withSSLSupport(config.supportSSL())
        );
    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        try {
            final ENvRelayCallType type = config.getCallType();
            LOG.info("task:{}, callType:{}, media:{}", config.getTaskType(), type, config.getMediaType());
            prepareCameraService(config, type, config.getMediaType());
        } catch (final Exception e) {
            // A failed restart is routed into the auth error path with REQUEST_FAILED and the
            // current retry count, rather than straight to connection failure.
            LOG.error(Throwables.getStackTraceAsString(e));
            this.handleRelayAuthError(config.getAuthManager(), ENvAuthError.REQUEST_FAILED, retryAuth);
        }
    }

    @Override
    void onCameraRelayServicePrepared(NvCameraServiceConfig config, ENvCameraConnectionType connectionType, ENvRelayCallType callType, ENvConnectionMediaType mediaType) {
        final NVLocalDeviceNode device = config.getDevice();
        final NvTicketInfo ticket = config.getTicketManager().getMediaTicket();
        // Without a media ticket there is no channel or token to join, so the session fails at
        // once.
        if (null == ticket) {
            this.onCameraConnectionFailed();
            return;
        }
        channelName = ticket.getChannel();
        // joinChannel reports success as a boolean. Only on true does the connected path run, with
        // no IO connector, which leads to onCameraConnected and the select-channel loop.
        hasJoinedChannel = AgoraRTSA.API.joinChannel(device, ticket.getChannel(), ticket.getToken());
        if (hasJoinedChannel) {
            onConnected(null);
        } else {
            // Both calls end in internalStop. Because hasJoinedChannel is already false,
            // leaveChannel is skipped both times.
            onCameraCloseOnConnected();
            onCameraConnectionFailed();
        }
    }

    @Override
    void handleRelayAuthError(NvCameraAuthManagerTpl authManager, ENvAuthError error, int retryAuth) {
        LOG.error("[{}] err:{}", retryAuth, error);
        super.handleRelayAuthError(authManager, error, retryAuth);
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {

    }

    @Override
    public void exceptionCaught(Throwable cause, INvIoConnector ioConnector, boolean onClose) {
        LOG.warn("onClose:{}, err:{}", onClose, cause.getMessage());
        super.exceptionCaught(cause, ioConnector, onClose);
    }

    @Override
    protected void onCameraConnecting() {
        LOG.info("connecting");
        super.onCameraConnecting();
    }

    @Override
    void onCameraConnected(INvIoConnector ioConnector, NvCameraServiceConfig config) {
        // May return null when the config is no longer running, in which case no select loop is
        // started but the status is still set to STARTED.
        final TaskHandler taskHandler = this.getTaskHandler();
        if (null != taskHandler) {
            taskHandler.selectChannel();
        }
        this.setStatus(ENvCameraServiceStatus.STARTED);
    }

    @Override
    void handleSessionStop(ENvCameraConnectionType connectionType, NvProtocolPacket packet) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    public boolean writePluginInfo(NvCameraPluginInfo<?> info) throws Exception {
        throw new UnsupportedOperationException("Write plugin info is not supported in an Agora stream.");
    }

    @Override
    public void readPluginInfo(ENvCameraPluginType type) throws Exception {
        throw new UnsupportedOperationException("Read plugin info is not supported in an Agora stream.");
    }

    @Override
    public void sendMediaFrame(NvCameraMediaFrame frame) throws Exception {
        // Frames are silently dropped until the channel is joined and after it is left.
        if (!hasJoinedChannel) {
            return;
        }
        final NVLocalDeviceNode device = agoraConfig.getDevice();
        AgoraRTSA.API.sendMediaFrame(device, frame);
    }

    @Override
    public void stop() {
        internalStop();
    }

    private void internalStop() {
        // Status goes to IDLE first, then the task thread is released so no further select or
        // heartbeat sends reach AgoraRTSA.API after the channel is left.
        this.setStatus(ENvCameraServiceStatus.IDLE);
        final NVLocalDeviceNode device = agoraConfig.getDevice();
        if (null != taskHandler) {
            taskHandler.release();
        }
        if (hasJoinedChannel) {
            AgoraRTSA.API.leaveChannel(device);
            hasJoinedChannel = false;
        }
    }

    @Override
    void sendPacket(NvProtocolPacket protocolPacket, boolean checkService) throws Exception {
        throw new UnsupportedOperationException("Send protocol packet is not supported in an Agora stream.");
    }

    @Override
    void sendCommandUnits(BasicCMDUnitReq... units) throws Exception {
        // Commands before a join or after a leave are dropped with only a debug log, so the select
        // and heartbeat loops see no exception for them.
        if (!hasJoinedChannel) {
            LOG.debug("channel:{} has not joined yet!", channelName);
            return;
        }
        // All units given in one call travel together in a single command packet.
        final NvCameraCommandPacket packet = NvCameraCommandPacket.wrapCommand(units);
        final NVLocalDeviceNode device = agoraConfig.getDevice();
        AgoraRTSA.API.sendPacket(device, packet);
    }

    @Override
    void onCameraPacketReceived(INvIoConnector ioConnector, NvCameraServiceConfig config, NvProtocolPacket protocolPacket) {
        this.messageRecv(protocolPacket);
        final TaskHandler taskHandler = this.getTaskHandler();
        if (null != taskHandler) {
            // A received packet counts as proof of life: checkConnection(true, true) resets the
            // await timer to now, restores connected state if ConnectionLost had fired, and
            // re-arms both watchdogs.
            taskHandler.checkConnection(true, true);
        }
        super.onCameraPacketReceived(ioConnector, config, protocolPacket);
    }

    @Override
    void handleCameraSelectedChannels(List<NvCameraChannelInfo> channels) {
        // The camera's channel reply marks the connection live. onChannelSelected then stops the
        // one-second select loop and reports login success once, and startHeartBeat replaces it
        // with the ten-second heartbeat.
        this.onCameraConnected();
        final TaskHandler taskHandler = this.getTaskHandler();
        if (null != taskHandler) {
            taskHandler.onChannelSelected();
            taskHandler.startHeartBeat();
        }
        super.handleCameraSelectedChannels(channels);
    }

    @Override
    void handleRelayLoginResponse(ENvConnectionMediaType mediaType, INvIoConnector ioConnector, NvProtocolPacket protocolPacket) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleSessionStarted(NvProtocolPacket protocolPacket) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleDoorBellAnswered(NvProtocolPacket protocolPacket) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleDoorBellHangUp(NvProtocolPacket protocolPacket) {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void handleDoorBellConnectionLost() {
        throw new UnsupportedOperationException("Should be ignored");
    }

    @Override
    void onCameraConnectionFailed() {
        super.onCameraConnectionFailed();
        internalStop();
    }

    @Override
    void onCameraCloseOnConnected() {
        super.onCameraCloseOnConnected();
        internalStop();
    }

    private TaskHandler getTaskHandler() {
        // Once the config stops running, any existing thread is released and callers get null, so
        // no new loops start for a stopped session.
        if (!agoraConfig.isRunning()) {
            if (null != taskHandler) {
                taskHandler.release();
            }
            return null;
        }

        // A released handler cannot be restarted because its looper has quit, so a fresh thread
        // named after the current channel is created instead.
        if (null == taskHandler || !taskHandler.running) {
            taskHandler = new TaskHandler(this, channelName);
        }
        return taskHandler;
    }

    private void messageRecv(NvProtocolPacket protocolPacket) {
        try {
            // A packet without a head gets -1, so it is still logged when it has a body.
            final int type = null != protocolPacket.head ? protocolPacket.head.getHeadType() : -1;
            // packets of head type 201 are not logged
            if (201 == type || null == protocolPacket.bodyBuf) {
                return;
            }
            // The body is decoded with the platform default charset. Any decoding or logging error
            // is caught below so it cannot stop packet handling.
            LOG.warn("{}: type={}, body={}", channelName, type, new String(protocolPacket.bodyBuf));
        } catch (final Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Owns one looper thread on which the select, heartbeat and watchdog runnables all run. It
     * holds the service only weakly, so these runnables return quietly once the service is gone or
     * release has run.
     */
    static class TaskHandler extends HandlerThread {
        private final WeakReference<AgoraCameraService> reference;
        private volatile boolean channelSelected;
        private volatile boolean running;
        private final Handler handler;
        private final SelectChannel selectChannel;
        private final HeartBeat heartBeat;
        private final ConnectionLost connectionLost;
        private final ResetByPeer resetByPeer;
        /**
         * Time of the last select start or received packet, taken from uptimeMillis.
         * isAwaitTimeout measures AWAIT_TIMEOUT against it.
         */
        private volatile long selectChannelStartTime = 0;

        TaskHandler(AgoraCameraService service, String channelName) {
            // The name is the channel plus the current millisecond modulo 1000, for example
            // "ch1:347", so successive threads for one channel usually differ.
            super(String.format(Locale.ENGLISH, "%s:%d", channelName, System.currentTimeMillis() % 1000));
            reference = new WeakReference<>(service);
            channelSelected = false;
            running = true;
            selectChannel = new SelectChannel(this::checkConnection);
            heartBeat = new HeartBeat(this::checkConnection);
            connectionLost = new ConnectionLost();
            resetByPeer = new ResetByPeer();
            // start must come before getLooper: a HandlerThread that has not been started returns
            // no looper, and the handler would have nothing to post to.
            start();
            handler = new Handler(getLooper());
        }

        void selectChannel() {
            // Resetting the start time gives the camera a full AWAIT_TIMEOUT from now to answer
            // before the select loop's failure checks fail the session.
            selectChannelStartTime = SystemClock.uptimeMillis();
            clearTasks();
            LOG.debug("running:{}, selectChannelStartTime:{}", running, selectChannelStartTime);
            // Cleared so the next channel reply reports login success again.
            channelSelected = false;
            if (running) {
                handler.post(selectChannel);
            }
        }

        void startHeartBeat() {
            clearTasks();
            LOG.debug("running:{}", running);
            if (running) {
                handler.post(heartBeat);
            }
        }

        void onChannelSelected() {
            // Stops the select loop. channelSelected keeps repeated replies from reporting login
            // success more than once per selection.
            clearTasks();
            if (!channelSelected) {
                reference.get().onCameraLoginSuccess();
                channelSelected = true;
            }
        }

        /**
         * Used as the ConnectionStateNotifier, so stable maps to connected and force to
         * checkTimeout. Sends pass (true, false) or (false, false), and received packets pass
         * (true, true).
         */
        void checkConnection(boolean connected, boolean checkTimeout) {
            // Pending watchdogs are removed first so each call leaves at most one of each
            // scheduled, or none if the session is failed or stopped.
            handler.removeCallbacks(connectionLost);
            handler.removeCallbacks(resetByPeer);
            if (!running) {
                return;
            }
            if (connected) {
                connectionLost.reset();
            }
            // Example: select starts at t=10000 and no packet arrives. The send at t=16000 finds
            // 6000 > 5000 and fails the session, whether or not that send succeeded.
            if (isAwaitTimeout(checkTimeout)) {
                final AgoraCameraService service = reference.get();
                LOG.debug("AWAIT_TIMEOUT({}), s:{}", AWAIT_TIMEOUT, StringUtils.check(service));
                if (null != service) {
                    service.onCameraConnectionFailed();
                }
            } else {
                // Unless re-armed sooner, ConnectionLost fires 1000 ms and ResetByPeer 3000 ms
                // after this call.
                handler.postDelayed(connectionLost, SELECT_CHANNEL_INTERVAL);
                handler.postDelayed(resetByPeer, READ_TIMEOUT);
            }
        }

        @SuppressWarnings("SameParameterValue")
        boolean isAwaitTimeout(boolean update) {
            final long now = SystemClock.uptimeMillis();
            // With update true the timer restarts and the call never reports a timeout.
            if (update) {
                selectChannelStartTime = now;
                return false;
            } else {
                return Math.abs(now - selectChannelStartTime) > AWAIT_TIMEOUT;
            }
        }

        private void clearTasks() {
            handler.removeCallbacks(selectChannel);
            handler.removeCallbacks(heartBeat);
            handler.removeCallbacks(resetByPeer);
            // A null token removes every pending callback and message on this handler, so the
            // watchdogs are cancelled as well as the two loops.
            handler.removeCallbacksAndMessages(null);
        }

        /**
         * running is cleared before tasks are removed. A runnable that is already executing then
         * skips its repost in the finally block. The weak reference is cleared last, so later
         * runnables see no service, and the looper is quit, so the thread ends.
         */
        void release() {
            running = false;
            clearTasks();
            reference.clear();
            quit();
        }

        /**
         * Lets the loops report send outcomes without depending on TaskHandler directly.
         */
        interface ConnectionStateNotifier {
            void onConnectionStateChanged(boolean stable, boolean force);
        }

        final class SelectChannel implements Runnable {
            private final ConnectionStateNotifier notifier;

            SelectChannel(ConnectionStateNotifier notifier) {
                this.notifier = notifier;
            }

            void reset() {
            }

            @Override
            public void run() {
                final AgoraCameraService service = ReferenceUtils.get(reference);
                if (!running || null == service) {
                    return;
                }
                // Built from the service config on each run, so every repeat reflects its current
                // settings.
                final NvCameraCMDSelectChannelReqV2 selectChannel = NvCameraRequestMaker.makeSelectChannel(service.agoraConfig);
                try {
                    service.sendCommandUnits(selectChannel);
                    if (null != notifier) {
                        notifier.onConnectionStateChanged(true, false);
                    }
                    // Logging has its own try so a failure to render the request is not counted as
                    // a failed send.
                    try {
                        LOG.debug("messageSent: {}", selectChannel.writeToTarget().toString());
                    } catch (Exception e) {
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                } catch (final Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                    if (null != notifier) {
                        notifier.onConnectionStateChanged(false, false);
                    }
                } finally {
                    // Keeps repeating every second until clearTasks or release removes it; the
                    // running check stops a run already in progress from reposting after release.
                    if (running) {
                        handler.postDelayed(this, SELECT_CHANNEL_INTERVAL);
                    }
                }
            }
        }

        final class HeartBeat implements Runnable {
            private final ConnectionStateNotifier notifier;

            HeartBeat(ConnectionStateNotifier notifier) {
                this.notifier = notifier;
            }

            @Override
            public void run() {
                final AgoraCameraService service = ReferenceUtils.get(reference);
                if (!running || null == service) {
                    return;
                }
                try {
                    // A new heartbeat request is built each time, and its send outcome goes to the
                    // notifier just as select-channel's does.
                    final NvCameraCMDHeartBeatReq heartBeat = new NvCameraCMDHeartBeatReq();
                    service.sendCommandUnits(heartBeat);
                    if (null != notifier) {
                        notifier.onConnectionStateChanged(true, false);
                    }
                    try {
                        LOG.debug("messageSent: {}", heartBeat.writeToTarget().toString());
                    } catch (Exception e) {
                        LOG.error(Throwables.getStackTraceAsString(e));
                    }
                } catch (final Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                    if (null != notifier) {
                        notifier.onConnectionStateChanged(false, false);
                    }
                } finally {
                    if (running) {
                        // Reposts every ten seconds while running. Between beats, ResetByPeer
                        // fails the session if no received packet or send re-arms it within 3000
                        // ms.
                        handler.postDelayed(this, HEARTBEAT_INTERVAL);
                    }
                }
            }
        }

        final class ConnectionLost implements Runnable {
            /**
             * Set when the connection was reported as possibly lost, so that reset only moves the
             * service back to connected after such a report.
             */
            private volatile boolean triggered = false;

            void reset() {
                final AgoraCameraService service = ReferenceUtils.get(reference);
                if (!running || null == service) {
                    return;
                }
                // Called on every connected signal, but acts only after ConnectionLost has fired,
                // and then only once.
                if (triggered) {
                    triggered = false;
                    service.onCameraConnected();
                }
            }

            @Override
            public void run() {
                final AgoraCameraService service = ReferenceUtils.get(reference);
                if (!running || null == service) {
                    return;
                }
                // The flag is set before the state change so the next connected signal can undo
                // it.
                triggered = true;
                LOG.debug("===============> connection may be lost <===================");
                service.onCameraConnecting();
            }
        }

        final class ResetByPeer implements Runnable {
            @Override
            public void run() {
                final AgoraCameraService service = ReferenceUtils.get(reference);
                if (!running || null == service) {
                    return;
                }
                for (int i = 0; i < 3; ++i) {
                    LOG.error("===============> reset by peer <===================");
                }
                // Fails the session, which in turn runs internalStop and releases this thread.
                service.onCameraConnectionFailed();
            }
        }
    }
}
