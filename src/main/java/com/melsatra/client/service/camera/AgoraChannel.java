/*
 * Wraps one Agora RTC connection to a camera device identified by serial number. It joins a
 * channel that auto-subscribes to audio and video, and tracks whether the channel is alive. It
 * encodes outgoing packets and sends them as audio or video frames. Incoming packets and
 * connection events go to the device's AgoraCameraService. The device node and that service are
 * looked up lazily through NvManagers and cached on the instance once found. isAlive is set by
 * onJoined and cleared by leave, and send only transmits in between.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.file.NVTMediaType;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.NvCameraDataPacket;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.common.NetviewAbstractPacket;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.DeviceUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.utils.NvCameraAVFrameCounter;
import com.melsatra.client.service.camera.utils.NvCameraAVFrameCounterCallback;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import io.agora.rtc.AgoraRtcService;

import java.io.IOException;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AgoraChannel {
    private static final Logger LOG = LoggerFactory.getLogger("AgoraChannel");

    public final String     serialNumber;
    public final int        connectionId;

    private String          channel;
    private NVLocalDeviceNode         device;

    /**
     * Volatile so that a send on another thread sees leave clearing the flag without extra
     * locking.
     */
    private volatile boolean isAlive;
    private AgoraCameraService agoraService;

    private final NvCameraAVFrameCounter avFrameCounter = new NvCameraAVFrameCounter();

    public AgoraChannel(String serialNumber, String channel, int connectionId) {
        this.serialNumber = serialNumber;

        updateChannel(channel);
        this.connectionId   = connectionId;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public AgoraChannel updateChannel(String channel) {
        this.channel     = channel;

        return this;
    }

    /**
     * Returns the SDK's join result unchanged, and isAlive stays false here. Received audio is
     * requested as mono 16 kHz PCM.
     */
    public int joinChannel(AgoraRtcService service, int myUid, String myToken) {
        AgoraRtcService.ChannelOptions options = new AgoraRtcService.ChannelOptions();
        options.autoSubscribeAudio = true;
        options.autoSubscribeVideo = true;
        options.audioCodecOpt.pcmChannelNum  = 1;
        options.audioCodecOpt.pcmSampleRate  = 16000;

        return service.joinChannel(connectionId, channel, myUid, myToken, options);
    }

    /**
     * isAlive is set and the frame counters are reset before the service lookup. A channel whose
     * service cannot be resolved still becomes sendable, but nothing is notified.
     */
    public void onJoined() {
        isAlive = true;
        avFrameCounter.reset();

        AgoraCameraService as = service(this);
        if (as == null) {
            LOG.error("invalid service, ch:{}, s/n:{}", this.channel, serialNumber);
            return;
        }

        LOG.error("alive, ch:{}, s/n:{}", this.channel, serialNumber);

        // notify
        try {
            as.setSilent(false);
            as.onCameraConnected(null, null);
        }
        catch (Exception e) {
            LOG.error("ch:{}, s/n:{}, err:{}", this.channel, serialNumber, Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * The uid is not checked, so any remote user going offline is reported as a failed camera
     * connection.
     */
    public void onUserOffline(int uid) {
        AgoraCameraService as = service(this);
        if (as == null) {
            LOG.warn("invalid service, ch:{}, s/n:{}", this.channel, serialNumber);
            return;
        }

        as.onCameraConnectionFailed();
    }

    public void onDisconnected() {
        avFrameCounter.onDisconnected();
    }

    void countFrame(NVTMediaType mediaType, boolean isKeyFrame, NvCameraAVFrameCounterCallback cb) {
        avFrameCounter.count(mediaType, isKeyFrame, cb);
    }

    public void send(NetviewAbstractPacket packet) throws IOException {
        // Returns quietly instead of throwing, so callers cannot tell a dropped packet from a sent
        // one.
        if (!this.isAlive || StringUtils.isNullOrEmpty(this.channel)) {
            LOG.warn("s/n:{}, alive:{}, ch:{}", serialNumber, this.isAlive, this.channel);
            return;
        }

        // Local snapshot of the channel name, used only in the error messages below.
        final String  channel = this.channel;
        // The whole packet is encoded before its type is checked, so packets of any type are
        // encoded first.
        final byte[]  data    = packet.encode().getAllBytes();
        int           result  = 0;

        if (packet instanceof NvCameraDataPacket) {
            NvCameraMediaFrame frame = ((NvCameraDataPacket) packet).mediaFrame;
            if (frame.isAudioFrame()) {
                AgoraRtcService.AudioFrameInfo info = new AgoraRtcService.AudioFrameInfo();
                info.dataType = 253;

                result = AgoraRTSA.sendAudioData(this.connectionId, data, info);
            }
            else if (frame.isVideoFrame()) {
                AgoraRtcService.VideoFrameInfo info = new AgoraRtcService.VideoFrameInfo();
                info.dataType = 6;
                // Key frames are sent with frameType 3 and all other video frames with 4. The
                // frame rate is always declared as 15.
                info.frameType = frame.isKeyFrame() ? 3 : 4;
                info.frameRate = 15;

                result = AgoraRTSA.sendVideoData(this.connectionId, data, info);
            }
            else {
                // A data frame that is neither audio nor video leaves result at 0, so after this
                // warning send returns normally.
                LOG.warn("unknown packet: {}", DeviceUtils.serialNumber(device));
            }
        }
        else if (packet instanceof NvCameraCommandPacket) {
            // command packets travel over the video stream
            AgoraRtcService.VideoFrameInfo info = new AgoraRtcService.VideoFrameInfo();
            info.dataType = 6;
            // Command packets always use frameType 3, the same value as video key frames.
            info.frameType = 3;
            info.frameRate = 15;

            result = AgoraRTSA.sendVideoData(this.connectionId, data, info);
        }
        else {
            // result is still 0 at this point, so the reported ret carries no SDK code.
            throw new IOException(String.format("AgoraRTSA send data of unknown type failed: ch:%s, ret:%d, data:%s",
                    channel, result, packet==null ? null : packet.getClass().getSimpleName()));
        }

        // Any non-zero SDK return is turned into an IOException, for example a return of -2
        // produces "ret:-2".
        if (result != 0) {
            throw new IOException(String.format("AgoraRTSA send data failed: ch:%s, ret:%d",
                    channel, result));
        }
    }

    public void receive(NvProtocolPacket packet) throws Exception {
        AgoraCameraService as = service(this);
        if (as == null) {
            LOG.warn("invalid service, ch:{}, s/n:{}", this.channel, serialNumber);
            return;
        }

        // notify
        as.messageReceived(packet, null);
    }

    public void leave(AgoraRtcService service, int myUid) {
        // Cleared first so that concurrent sends stop even if leaving the channel fails.
        this.isAlive    = false;

        // Stays -1 in the log when there is no service or no valid connection id, since
        // leaveChannel is then never called.
        int result = -1;
        if (service != null && this.connectionId != -1) {
            result = service.leaveChannel(this.connectionId);
        }

       LOG.error("ch:{}, myUid:{}, ret:{}", channel, myUid, result);
    }

    /** Determines whether or not current channel belongs to the device with the given serial number */
    boolean matchDevice(String serialNumber) {
        // Null or empty on either side never matches, so two channels without serial numbers are
        // not treated as the same device.
        return !StringUtils.isNullOrEmpty(serialNumber) &&
               !StringUtils.isNullOrEmpty(this.serialNumber) &&
                serialNumber.equals(this.serialNumber);
    }

    static String infoOf(AgoraChannel ac) {
        return ac==null ? null :
                String.format(Locale.ENGLISH, "ch:%s; sn:%s, connId:%d",
                        ac.channel, ac.serialNumber, ac.connectionId);
    }

    /**
     * Returns the cached node when present. Otherwise it resolves the node by serial number
     * through the node manager. A null result is stored too, but because only non-null values
     * short-circuit, the lookup is retried on the next call.
     */
    static NVLocalDeviceNode device(AgoraChannel agoraChannel) {
        if (agoraChannel == null) return null;

        NVLocalDeviceNode device = agoraChannel.device;
        if (device != null) return device;

        String serialNumber = agoraChannel.serialNumber;
        if (StringUtils.isNullOrEmpty(serialNumber)) return null;

        DeviceNodeManager m = NvManagers.SERVICE.node();
        device = m==null ? null : m.getNode(serialNumber);
        agoraChannel.device = device;

        return device;
    }

    /**
     * Returns null unless the device's camera service center provides an AgoraCameraService. Only
     * a successful result is cached, so a device that is not yet registered is looked up again on
     * each call.
     */
    static AgoraCameraService service(AgoraChannel agoraChannel) {
        if (agoraChannel == null) return null;

        AgoraCameraService as = agoraChannel.agoraService;
        if (as != null) return as;

        NVLocalDeviceNode device = device(agoraChannel);
        NvCameraServiceCenter sc = device == null ? null : device.getCameraService();
        INvCameraService ncs = sc == null ? null : sc.getAgoraService();

        if (!(ncs instanceof AgoraCameraService)) return null;

        agoraChannel.agoraService = (AgoraCameraService) ncs;

        return agoraChannel.agoraService;
    }
}
