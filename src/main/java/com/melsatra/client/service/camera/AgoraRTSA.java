/*
 * Wraps one RTC service instance as the enum constant API. init loads and starts the service on a
 * worker thread, and camera code waits for that through blockUntilInitialized. joinChannel,
 * leaveChannel and the send methods go through AgoraChannelManager, which maps devices and
 * connection ids to AgoraChannel objects. The same object is registered as the service's event
 * listener: join, rejoin, loss and offline callbacks update the matching channel, and incoming
 * audio and video payloads are parsed as protocol packets and handed to it. init must succeed
 * first, because joinChannel, leaveChannel, onError and the static send methods dereference
 * serviceHolder.
 */
package com.melsatra.client.service.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.DeviceUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.MD5Utils;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.client.utils.UdidUtils;

import io.agora.rtc.AgoraRTSAUtils;
import io.agora.rtc.AgoraRtcEvents;
import io.agora.rtc.AgoraRtcService;
import io.agora.rtc.AgoraRtcServiceHolder;
import io.agora.rtc.AgoraRtcServiceLoader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum AgoraRTSA implements AgoraRtcEvents {
    API;
    private static final Logger LOG = LoggerFactory.getLogger("AgoraRTSA");

    /**
     * Minimum gap, 60000 ms, between two log lines from the same throttled callback on the same
     * connection; isLoggable enforces it, and the two method codes below are its keys.
     */
    private static final long LOG_INTERVAL = 1000 * 60;
    private static final int LOG_METHOD_REQ_KEY_FRAME = 0;
    private static final int LOG_METHOD_DST_BITRATE_CHANGED = 1;

    /**
     * Length limit passed to bytes2HexString when a received payload cannot be parsed and is
     * logged raw instead.
     */
    private static final int PACKET_HEX_STR_LEN = 32;

    private final AgoraChannelManager manager = new AgoraChannelManager();
    /**
     * Connection id to (method code to last log time in ms), read and updated only by isLoggable.
     */
    private final Map<Integer, Map<Integer, Long>> methodLogTimeMap = new HashMap<>();

    private AgoraRtcServiceHolder serviceHolder;
    private String uname;
    private int myUid;
    /**
     * Volatile so the polling loop in blockUntilInitialized, running on another thread, sees the
     * write made at the end of a successful init.
     */
    private volatile boolean initialized = false;

    public void init(final Context context) throws Exception {
        // A second call after success only logs the version. A call after a failed init runs
        // again, because initialized stays false.
        if (this.initialized && this.serviceHolder != null) {
            LOG.warn("already initialized: " + AgoraRtcServiceLoader.getVersion(context));
            return;
        }

        final Looper myLooper = Looper.myLooper();
        final Looper mainLooper = Looper.getMainLooper();

        LOG.debug("looper: my={}, main={}", myLooper, mainLooper);

        // Calling from the main thread throws instead of loading, so callers must run init on a
        // worker thread.
        if (mainLooper == myLooper) {
            throw new IllegalThreadStateException("Please init agora in sub-thread");
        }

        // empty task posted to the main looper before the service is loaded
        final Runnable AgoraHandleThreadLoader = new Runnable() {
            @Override
            public void run() {

            }
        };

        new Handler(mainLooper).post(AgoraHandleThreadLoader);

        // serviceHolder is assigned before the service's init result is known, so after a failed
        // init it is non-null while initialized stays false.
        serviceHolder = AgoraRtcServiceLoader.load(context);

        final String appId = NVAppConfig.getAgoraRTSAAppID();
        final String uname = String.format("%s/%s", NVAppConfig.getUCID(), UdidUtils.getUdid(context));
        final String logPath = NVAppConfig.getLogDir(context, "agora.io.log");

        FileUtils.checkAndMkdirs(logPath);

        this.uname = uname;
        // Keeps the last nine digits of the millisecond clock and adds 100000000, so the uid lies
        // between 100000000 and 1099999999 and fits in an int. For example, a clock ending in
        // 000123456 gives 100123456.
        this.myUid = (int) (System.currentTimeMillis() % 1000000000) + 100000000;


        final AgoraRtcService.RtcServiceOptions options = new AgoraRtcService.RtcServiceOptions();
        options.areaCode = -1;
        options.productId = "YOUR_PRODUCT_ID";
        options.licenseValue = MD5Utils.getMD5("YOUR_LICENSE_KEY");
        options.logCfg.logPath = logPath;
        options.logCfg.logLevel = 8;

        final AgoraRtcService service = serviceHolder.service;
        // Passing this registers the enum as the receiver of every AgoraRtcEvents callback below.
        final int ret = serviceHolder.service.init(appId, this, options);

        // A non-zero result leaves initialized false, so later blockUntilInitialized calls time
        // out and log an error instead of attaching a camera service.
        if (ret != 0) {
            LOG.error("init failed! rtcVer: {}, ret:{}, appId:{}, uname:{}, logDir:{}", service.getVersion(), ret, appId, this.uname, logPath);
            return;
        }

        LOG.info("rtcVer: {}, ret:{}, appId:{}, uname:{}, logDir:{}", service.getVersion(), ret, appId, this.uname, logPath);
        this.initialized = true;
    }

    /**
     * Pulls the camera service center and config from the device. A null device passes nulls and
     * returns at once in the overload.
     */
    public void blockUntilInitialized(final NVLocalDeviceNode device) throws InterruptedException {
        blockUntilInitialized(
                device,
                device == null ? null : device.getCameraService(),
                device == null ? null : device.getCameraServiceConfig()
        );
    }

    public void blockUntilInitialized(final NVLocalDeviceNode device,
                                      final NvCameraServiceCenter center,
                                      final NvCameraServiceConfig config) throws InterruptedException {
        if (device == null) {
            return;
        }

        final boolean canPlayWithRTSA = device.canPlayWithRTSA();
        LOG.info("[{}] supportRTSA:{}, rtsaAvailable:{}, supportPlayV2:{}", device.getSerialNumber(),
                device.supportRTSA(), device.isRTSAAvailable(), device.supportPlayV2());
        if (!canPlayWithRTSA) {
            return;
        }

        // Polls at most 10 times at 300 ms each, so a caller blocks for up to about 3 seconds
        // waiting for init on another thread.
        int loopCount = 0;
        while (!this.initialized && loopCount < 10) {
            LOG.debug("Wait till sdk initialized: {}", device.getSerialNumber());
            Thread.sleep(300);
            ++loopCount;
        }

        if (!this.initialized) {
            LOG.error("Failed to init agora-rtc-sdk native library!!!");
            return;
        }

        if (center == null) {
            return;
        }

        // The camera service is attached only when the center has none yet and a config exists, so
        // repeated calls never replace an existing one.
        if (center.getAgoraService() == null && config != null) {
            center.setAgoraService(new AgoraCameraService(config));
        }
    }

    public String getUName() {
        return this.uname;
    }

    /**
     * Returns false without touching the service when the serial number, channel or token is null
     * or empty. The token is masked in every log line.
     */
    public boolean joinChannel(final NVLocalDeviceNode device,
                               final String channel,
                               final String token) {
        final String sn = device == null ? null : device.getSerialNumber();

        if (StringUtils.isNullOrEmpty(sn) || StringUtils.isNullOrEmpty(channel) || StringUtils.isNullOrEmpty(token)) {
            LOG.error("s/n:{}, channel:{}, token:{}", sn, channel, maskSecret(token));
            return false;
        }

        final AgoraChannel ch = this.manager.createChannel(this.serviceHolder.service, sn, channel);

        if (ch == null) {
            LOG.warn("Failed to create channel {} for {} with token:{}.", channel, device.getSerialNumber(), maskSecret(token));
            return false;
        }

        final int ret = ch.joinChannel(this.serviceHolder.service, this.myUid, token);
        final AgoraRTSAUtils.Error error = AgoraRTSAUtils.getError(ret);
        final String errStr = this.serviceHolder.service.errToStr(ret);

        LOG.info("error: {}, serviceError:{}", error, errStr);
        boolean success = false;
        // A JOIN_CHANNEL_REJECTED result marks the channel joined and then falls through to OK, so
        // it also counts as success. Every other error returns false.
        switch (error) {
            case JOIN_CHANNEL_REJECTED:
                ch.onJoined();
                // no break intended
            case OK:
                success = true;
                break;
            default:
                break;
        }

        LOG.info(" ch:{}, myUid:{}, token:{}, success:{}, ret:{}({})", channel, this.myUid,
                maskSecret(token), success, error, ret);
        return success;
    }

    /**
     * Leaves using the same uid that joinChannel used. If the device never got a channel, it only
     * warns.
     */
    public void leaveChannel(final NVLocalDeviceNode device) {
        final AgoraChannel channel = this.manager.getChannelByDevice(device);

        if (channel == null) {
            LOG.warn("s/n:{}, channel not found", DeviceUtils.serialNumber(device));
            return;
        }

        channel.leave(this.serviceHolder.service, this.myUid);
    }

    /**
     * Wraps the frame in an NvCameraDataPacket before sending. If the device has no channel, the
     * frame is dropped with a warning and no exception.
     */
    public void sendMediaFrame(final NVLocalDeviceNode device,
                               final NvCameraMediaFrame frame) throws IOException {
        final AgoraChannel channel = this.manager.getChannelByDevice(device);

        if (channel == null) {
            LOG.warn("invalid channel: s/n:{}", DeviceUtils.serialNumber(device));
            return;
        }

        final NvCameraDataPacket pkt = new NvCameraDataPacket();
        pkt.mediaFrame = frame;

        channel.send(pkt);
        LOG.debug("{} ({} bytes) sent to {}.", frame.getFrameType(), frame.getRawDataLength(), DeviceUtils.serialNumber(device));
    }

    public void sendPacket(final NVLocalDeviceNode device,
                           final NetviewAbstractPacket pkt) throws IOException {
        final AgoraChannel channel = this.manager.getChannelByDevice(device);

        if (channel == null) {
            LOG.warn("invalid channel: s/n:{}", DeviceUtils.serialNumber(device));
            return;
        }

        channel.send(pkt);
    }

    /**
     * Shared path for the audio and video callbacks. An empty or unparsable payload is logged as
     * hex and dropped. A parsed packet whose connection has no channel is logged and dropped.
     * Otherwise it is counted and then passed to the channel.
     */
    private void onDataRecv(final int connection, final int uid, final int dataNum,
                            final byte[] data, final String typeInfo) {
        NvProtocolPacket pkt = null;
        if (data != null && data.length > 0) {
            try {
                // Parse exceptions are logged and leave pkt null, so bad data falls into the raw
                // hex log below instead of escaping into the service callback.
                pkt = NvProtocolPacket.parseFromBytes(data);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }

        final String pktInfo = getPacketInfo(pkt, data);
        if (pkt == null) {
            LOG.warn("ch:{}, tag:{}, data:{}", connection, typeInfo, pktInfo);
            return;
        }

        final AgoraChannel channel = this.manager.getChannel(connection);

        if (channel == null) {
            LOG.warn("invalid channel:{}, uid:{}, cmd:{}, data:{}", connection, uid, dataNum, pktInfo);
            return;
        }

        onDataRecv(channel, pkt, connection, typeInfo, pktInfo);
        try {
            // Exceptions from the channel's handling are caught and logged here, so they never
            // propagate back into the RTC service's callback thread.
            channel.receive(pkt);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * Counts received media frames; the callback logs the frame count.
     */
    private void onDataRecv(final AgoraChannel channel,
                            final NvProtocolPacket pkt,
                            final int connection, final String typeInfo, final String pktInfo) {

        // Only packets whose head type is 201 are counted. Their frame type and key-frame flag are
        // read from the start of the body buffer, and the channel calls the lambda with a count
        // when it decides to log.
        if (pkt.head.getHeadType() == 201) {

            channel.countFrame(
                    NvCameraMediaFrame.getType(pkt.bodyBuf),
                    NvCameraMediaFrame.isKeyFrame(pkt.bodyBuf, 0),
                    (frameCount) -> LOG.info("ch:{}, tag:{}, data:{}", connection, typeInfo, pktInfo + ",cnt=" + frameCount)
            );
        }
    }

    /**
     * Returns true when this method code has never logged on this connection, or when more than
     * LOG_INTERVAL has passed since it last did. Only a true result updates the stored time.
     * Example: a log at t, then events at t+30000 (false) and t+60001 (true, which becomes the new
     * stored time).
     */
    private boolean isLoggable(final int connection, final int methodCode) {
        Map<Integer, Long> countMap = this.methodLogTimeMap.get(connection);
        Long lastLogTime = null;

        if (countMap == null) {
            countMap = new HashMap<>();
        } else {
            lastLogTime = countMap.get(methodCode);
        }

        final long now = System.currentTimeMillis();
        final boolean shouldLog = lastLogTime == null || (now - lastLogTime) > LOG_INTERVAL;

        if (shouldLog) {
            countMap.put(methodCode, now);
        }
        // The map is stored even when nothing was logged, so a connection's first lookup creates
        // its entry.
        this.methodLogTimeMap.put(connection, countMap);

        return shouldLog;
    }

    /**
     * Static entry for callers without the enum reference. It returns -1 when the connection has
     * no channel or the channel is not alive; otherwise it returns the service's own result.
     */
    public static int sendAudioData(int connection, byte[] data, AgoraRtcService.AudioFrameInfo frameInfo) {
        final AgoraChannel channel = API.manager.getChannel(connection);

        if (channel == null || !channel.isAlive()) {
            return -1;
        }

        return API.serviceHolder.service.sendAudioData(connection, data, frameInfo);
    }

    public static int sendVideoData(int connection, byte[] data, AgoraRtcService.VideoFrameInfo frameInfo) {
        final AgoraChannel channel = API.manager.getChannel(connection);

        if (channel == null || !channel.isAlive()) {
            return -1;
        }

        return API.serviceHolder.service.sendVideoData(connection, data, frameInfo);
    }

    /**
     * A parsed packet is described by its head type. Otherwise the raw bytes are shown as hex, cut
     * to PACKET_HEX_STR_LEN.
     */
    private static String getPacketInfo(NvProtocolPacket pkt, byte[] data) {
        if (pkt != null) {
            final int headType = pkt.head.getHeadType();
            return String.format(Locale.ENGLISH, "pkt.type:%d", headType);
        }

        return NetviewType.bytes2HexString(data, PACKET_HEX_STR_LEN);
    }

    /**
     * Null and empty values are returned unchanged, so logs still show whether a token was
     * missing; any other value becomes "***".
     */
    private static String maskSecret(String secret) {
        return StringUtils.isNullOrEmpty(secret) ? secret : "***";
    }

    /**
     * Join and rejoin both end in onJoined on the channel found by connection id. A callback for
     * an unknown connection only logs a warning.
     */
    @Override
    public void onJoinChannelSuccess(int connection, int uid, int elapsed) {
        final AgoraChannel channel = this.manager.getChannel(connection);
        LOG.info("connId:{}, info:{}", connection, AgoraChannel.infoOf(channel));

        if (channel == null) {
            LOG.warn("invalid channel");
            return;
        }

        channel.onJoined();
    }

    @Override
    public void onConnectionLost(int connection) {
        final AgoraChannel channel = this.manager.getChannel(connection);
        LOG.info("connId:{}, info:{}", connection, AgoraChannel.infoOf(channel));

        if (channel == null) {
            LOG.warn("invalid channel");
            return;
        }

        // A lost connection is reported to the channel through onDisconnected, without any leave
        // call.
        channel.onDisconnected();
    }

    @Override
    public void onRejoinChannelSuccess(int connection, int uid, int elapsed) {
        final AgoraChannel channel = this.manager.getChannel(connection);
        LOG.info("connId:{}, info:{}", connection, AgoraChannel.infoOf(channel));

        if (channel == null) {
            LOG.warn("invalid channel");
            return;
        }

        channel.onJoined();
    }

    /**
     * Only logs the connection. No channel state is changed for a license failure.
     */
    @Override
    public void onLicenseValidationFailure(int connection, int error_code) {
        final AgoraChannel channel = this.manager.getChannel(connection);
        LOG.info("connId:{}, info:{}", connection, AgoraChannel.infoOf(channel));

        if (channel == null) {
            LOG.warn("invalid channel");
            return;
        }
    }

    @Override
    public void onError(int connection, int err, String msg) {
        final AgoraChannel channel = this.manager.getChannel(connection);
        // errToStr converts the numeric code to text for the log. The channel is not notified of
        // the error.
        final String errorStr = this.serviceHolder.service.errToStr(err);

        LOG.info("connId:{}, info:{}, code:{}, error:{}, msg:{}", connection, AgoraChannel.infoOf(channel), err, errorStr, msg);
    }

    @Override
    public void onUserJoined(int connection, int uid, int userJoinedTime) {
        LOG.info("ch:{}, uid:{}/{}, elapsed:{}", connection, this.myUid, uid, userJoinedTime);
    }

    @Override
    public void onUserOffline(int connection, int uid, int reason) {
        String reasonStr = "unknown";
        // Reason 0 is logged as a quit and 1 as a drop; any other value is logged as "unknown".
        // The channel is told about the user either way.
        switch (reason) {
            case 1:
                reasonStr = "USER_OFFLINE_DROPPED";
                break;

            case 0:
                reasonStr = "USER_OFFLINE_QUIT";
                break;
            default:
                break;
        }

        LOG.info("ch:{}, uid:{}/{}, reason:{}", connection, this.myUid, uid, reasonStr);

        final AgoraChannel channel = this.manager.getChannel(connection);
        if (channel == null) {
            LOG.warn("ch:{}, channel not found", connection);
            return;
        }

        channel.onUserOffline(uid);
    }

    @Override
    public void onUserMuteAudio(int connection, int uid, boolean muted) {
        LOG.info("ch:{}, uid:{}/{}, muted:{}", connection, this.myUid, uid, muted);
    }

    @Override
    public void onUserMuteVideo(int connection, int uid, boolean muted) {
        LOG.info("ch:{}, uid:{}/{}, muted:{}", connection, this.myUid, uid, muted);
    }

    @Override
    public void onKeyFrameGenReq(int connection, int uid, int streamType) {
        // Throttled through isLoggable, so key-frame requests log at most once per minute per
        // connection.
        if (isLoggable(connection, LOG_METHOD_REQ_KEY_FRAME)) {
            LOG.info("ch:{}, req:{}, stream:{}", connection, uid, streamType);
        }
    }

    @Override
    public void onAudioData(int connection, int uid, int dataNum, byte[] data, AgoraRtcService.AudioFrameInfo frameInfo) {
        // The SDK's dataNum is replaced by -1. The tag records the frame data type for logging.
        onDataRecv(connection, uid, -1, data, String.format(Locale.ENGLISH, "audio-%d", frameInfo.dataType));
    }

    @Override
    public void onVideoData(int connection, int uid, int dataNum, byte[] data, AgoraRtcService.VideoFrameInfo frameInfo) {
        // The video tag joins stream type, data type, frame type and frame rate, and is used only
        // in log lines.
        onDataRecv(connection, uid, -1, data, String.format(Locale.ENGLISH, "video-%d-%d:%d:%d",
                frameInfo.streamType, frameInfo.dataType, frameInfo.frameType, frameInfo.frameRate));
    }

    @Override
    public void onTargetBitrateChanged(int connection, int bitrateInKbps) {
        // Bitrate changes are throttled the same way as key-frame requests, under their own method
        // code.
        if (isLoggable(connection, LOG_METHOD_DST_BITRATE_CHANGED)) {
            LOG.info("ch:{}, count:{}", connection, bitrateInKbps);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(int uid, String oldToken) {
        LOG.info("uname:{}/{}, uid:{}/{}", this.uname, this.uname,
                this.myUid, maskSecret(oldToken));
    }

    @Override
    public void onMediaCtrlReceive(int dstUid, int uid, byte[] msgAudio) {
        LOG.info("uname:{}/{}, uid:{}/{}", this.uname, this.uname,
                this.myUid, uid);
    }

    @Override
    public void onMixedAudioData(int dataNum, byte[] data, AgoraRtcService.AudioFrameInfo frameInfo) {
    }
}
