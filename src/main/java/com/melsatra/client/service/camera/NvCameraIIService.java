/*
 * Connects to a camera device over the first transport that works (LAN TCP, then UDP hole
 * punching, then TCP relay) and runs a camera session over it. Incoming bytes reach
 * onDataReceived, which parses them into protocol packets. Command replies drive channel selection
 * and Wi-Fi list reporting, while audio and video payloads go through a filter pipeline that calls
 * back dataSunk, which hands finished frames to the base service. Media is dropped until a
 * channel-info reply (command 16) has picked a channel and set channelInfos; that reply also
 * triggers login success and the select request. Outgoing plugin settings, Wi-Fi list requests,
 * channel selections and audio frames all go out on the same data channel, and audio on/off
 * toggles run on a small thread pool.
 */
package com.melsatra.client.service.camera;

import com.google.common.base.Throwables;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitReq;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraPluginType;
import com.melsatra.client.packet.camera.cmd.params.plugin.ENvCameraWiFiCryptType;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamAudio;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamLight;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamPTZ;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFiList;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDSelectChannelReqV2;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocol;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolException;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIProtocolPacket;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIVideoTime;
import com.melsatra.client.packet.camera.ii.business.NvCameraIIWifiInfo;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.ii.NvCameraIILANSocket;
import com.melsatra.client.service.camera.ii.NvCameraIINATSocket;
import com.melsatra.client.service.camera.ii.NvCameraIIRelaySocket;
import com.melsatra.client.service.camera.ii.NvCameraIISocketTpl;
import com.melsatra.client.service.camera.ii.NvCameraIITransportChannel;
import com.melsatra.client.service.camera.ii.NvCameraIITransportSink;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIFramePacketAssemblerFilter;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIVideoFilterPipeline;
import com.melsatra.client.service.camera.ii.filter.NvCameraIIVideoFilterSink;
import com.melsatra.client.service.camera.ii.media.NvCameraIIAudioData;
import com.melsatra.client.service.camera.ii.media.NvCameraIIFramePacket;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoChannel;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoData;
import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts both as the pipeline's output sink and as the transport channel's receive sink, so it sees
 * raw packets first and assembled frames last.
 */
class NvCameraIIService extends NvCameraServiceTpl implements
        NvCameraIIVideoFilterSink, NvCameraIITransportSink {

    private static final Logger LOG = LoggerFactory.getLogger("NvCameraIIService");

    /**
     * Kept as its own field because handleVideoChannelInfo passes it to handleCameraLoginSuccess,
     * which calls it from a transport callback that has no config argument of its own.
     */
    private final NvCameraServiceConfig config;
    /**
     * Null until onCameraServiceStart connects, and set back to null by onCameraDisconnected. Most
     * senders call it without a null check and depend on their catch blocks.
     */
    protected NvCameraIITransportChannel dataChannel;
    /**
     * Built in onCameraConnected before the channel starts, and used by onDataReceived for audio
     * and video payloads.
     */
    protected NvCameraIIVideoFilterPipeline pipeline;
    /**
     * The start and end times sent in every select-channel request. handleCameraLoginSuccess syncs
     * them from the config only for LIVE and REPLAY, so other tasks send them as the constructor
     * left them.
     */
    protected NvCameraIIVideoTime startVideoTime;
    protected NvCameraIIVideoTime endVideoTime;
    /**
     * Stays null until a channel-info reply picks a channel. While null, onDataReceived discards
     * audio and video packets.
     */
    private   List<NvCameraChannelInfo> channelInfos;
    /**
     * Passed to each video frame packet. It keeps the value 2 until handleVideoChannelInfo
     * replaces it with the chosen channel's generation.
     */
    private   int channelGeneration = 2;
    /**
     * The id of the channel chosen in handleVideoChannelInfo, which handleCameraLoginSuccess
     * selects for LIVE and REPLAY.
     */
    private   int selectedChannelId;
    /**
     * The AUDIO branch of writePluginInfo is the only code that submits work here, so two toggles
     * can run at once.
     */
    private   ExecutorService executorService;

    public NvCameraIIService(NvCameraServiceConfig config) {
        super(config, ENvCameraConnectionType.ANY, ENvConnectionMediaType.AUDIO_VIDEO);
        this.config = config;
        this.startVideoTime = new NvCameraIIVideoTime();
        this.endVideoTime = new NvCameraIIVideoTime();
        // The pool is created once per service object. onCameraDisconnected shuts it down and
        // clears it, and it is not recreated afterwards.
        this.executorService = Executors.newFixedThreadPool(2);
    }

    //---------------------------------------------------------------------------
    // Implement of NvCameraServiceTpl
    //---------------------------------------------------------------------------
    @Override
    void onCameraServiceStart(NvCameraServiceConfig config) {
        try {
            // connect returns only a channel that reports connected, or null when every transport
            // failed or the server address could not be parsed.
            this.dataChannel = connect(config);
            if (this.dataChannel == null) {
                onCameraConnectionFailed();
                return;
            }
            // The service may have been stopped during the connect attempts. In that case the open
            // channel is handed to onCameraCloseOnConnected instead of being announced as
            // connected.
            if (config.isRunning()) {
                // Records which transport won so that onCameraConnected, which reads
                // config.getConnectionType(), can tell TCP_TRAN apart from the others.
                config.withConnectionType(dataChannel.getConnectionType());
                onCameraConnected();
                onConnected(null);
            } else {
                LOG.info("interrupted after connected!");
                onCameraCloseOnConnected();
            }
        } catch (Exception e) {
            // Any failure while connecting or announcing ends in onCameraConnectionFailed rather
            // than leaving the service half started.
            LOG.error("{}", Throwables.getStackTraceAsString(e));
            onCameraConnectionFailed();
        }
    }

    @Override
    void onCameraServiceRestart(NvCameraServiceConfig config) {
        // A restart repeats the whole connect sequence and assigns a new dataChannel.
        onCameraServiceStart(config);
    }

    @Override
    void onCameraServiceAuthResponse(NvCameraServiceConfig config, NvCameraAuthRequest request, NvCameraAuthResponse response) {
        //TODO not handle...
    }

    @Override
    void onConfigTaskStart(NvCameraServiceConfig config) {
        //TODO not handle...
    }

    @Override
    void onCameraConnected(INvIoConnector connector, NvCameraServiceConfig config) {
        try {
            ENvCameraConnectionType connectionType = config.getConnectionType();
            ENvCameraTaskType taskType = config.getTaskType();
            LOG.info("setup pipeline && start sink: conn:{}, task:{}", connectionType, taskType);
            // The pipeline exists before the sink is added and the channel is started, so the
            // first received packet already finds it. The frame assembler is its only filter.
            this.pipeline = new NvCameraIIVideoFilterPipeline(this);
            this.pipeline.add(new NvCameraIIFramePacketAssemblerFilter());
            this.dataChannel.addSink(this);
            this.dataChannel.start();
            // For LIVE over TCP_TRAN no channel-info request is sent here. Until a command 16
            // reply is handled, channelInfos stays null and media is dropped.
            if (taskType != ENvCameraTaskType.LIVE || connectionType != ENvCameraConnectionType.TCP_TRAN) {
                LOG.warn("get channel info...");
                // command 16: request channel info
                byte[] data = NvCameraIIProtocol.getCameraCommand(16, new byte[0]);
                dataChannel.send(data);
            }
        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            // A failure while starting the channel or sending the request counts as a failed
            // login, not a failed connection.
            onCameraLoginFailed();
        }
    }

    @Override
    void handleCameraLoginSuccess(NvCameraServiceConfig config) {
        // Only LIVE and REPLAY set this flag. DOWNLOAD and CONFIG leave the method early, and any
        // other task type falls through without sending anything.
        boolean needSelectChannel = false;
        ENvCameraTaskType taskType = config.getTaskType();
        switch (taskType) {
            case LIVE:
                needSelectChannel = true;
                // The config is switched to live play time before the times are copied, so the
                // select request carries the live range rather than the caller's original range.
                config.withLivePlayTime();
                this.startVideoTime.syncBy(config.getStartTime());
                this.endVideoTime.syncBy(config.getEndTime());
                break;
            case REPLAY:
                needSelectChannel = true;
                this.startVideoTime.syncBy(config.getStartTime());
                this.endVideoTime.syncBy(config.getEndTime());
                break;
            case DOWNLOAD:
            case CONFIG:
                // DOWNLOAD and CONFIG already received their select packet from
                // handleVideoChannelInfo, and onConfigTaskStart does nothing.
                onConfigTaskStart(config);
                return;
            default:
                break;
        }

        // The select request is sent only while the channel is connected. It selects the channel
        // chosen in handleVideoChannelInfo.
        if (needSelectChannel && dataChannel != null && dataChannel.isConnected()) {
            byte[] data = NvCameraIIProtocol.selectVideoChannel(selectedChannelId, this.startVideoTime, this.endVideoTime);
            this.dataChannel.send(data);
        }
    }

    @Override
    void onCameraDisconnected(NvCameraServiceConfig config) throws Exception {
        // Both fields are cleared after release, so later calls see null. For example,
        // writePluginInfo's AUDIO branch then submits nothing and reports no result.
        if (this.dataChannel != null) {
            this.dataChannel.disconnect();
            this.dataChannel = null;
        }
        if (this.executorService != null) {
            this.executorService.shutdownNow();
            this.executorService = null;
        }
    }

    @Override
    public void onConnectionLost() {
        //    TODO something reconnect
    }

    @Override
    void onCameraPacketReceived(INvIoConnector connector, NvCameraServiceConfig config, NvProtocolPacket packet) {
        // won't be here
        LOG.debug("won't be here");
    }

    @Override
    void sendPacket(NvProtocolPacket packet, boolean hasResponse) throws Exception {
        // won't be here
        LOG.debug("won't be here");
    }

    @Override
    void sendCommandUnits(BasicCMDUnitReq... commandUnitReqs) throws Exception {
        // won't be here
        LOG.debug("won't be here");
    }

    @Override
    @Deprecated
    public boolean writePluginInfo(final NvCameraPluginInfo<?> pluginInfo) {
        // The method returns true once the request is queued or sent. Success of an AUDIO toggle
        // is reported later through handleCameraPluginAvailable, not through this value.
        boolean r = true;
        try {
            LOG.warn("send plug info:{} to device:", pluginInfo.type);
            byte[] pluginData = null;
            // Types other than the four below leave pluginData null, so nothing is sent and the
            // method still returns true. A param of the wrong class throws ClassCastException,
            // which is caught and turns the result into false.
            switch (pluginInfo.type) {
                case WIFI:
                    NvCameraPluginParamWiFi param = (NvCameraPluginParamWiFi) pluginInfo.param;
                    pluginData = NvCameraIIProtocol.configureWifi(param.ssid, param.password);
                    break;
                case PTZ:
                    NvCameraPluginParamPTZ ptz = (NvCameraPluginParamPTZ) pluginInfo.param;
                    pluginData = NvCameraIIProtocol.makePTZCmd(ptz.up, ptz.upDegree, ptz.left, ptz.leftDegree);
                    break;
                case LIGHT:
                    // The night light is sent as 1 for on and 0 for off.
                    pluginData = NvCameraIIProtocol.makeSetNightLightCmd(((NvCameraPluginParamLight) pluginInfo.param).lightOn ? 1 : 0);
                    break;
                case AUDIO:
                    NvCameraPluginParamAudio audio = (NvCameraPluginParamAudio) pluginInfo.param;
                    // The requested value is captured before the task runs, because the failure
                    // path flips audio.audioOn on the same object.
                    final Boolean newStatus = audio.audioOn;
                    // With no pool, after a disconnect, the request is dropped without any report.
                    if (executorService != null) {
                        executorService.execute(() -> {
                            // setAudioOn runs on a pool thread, so it may block without holding up
                            // the caller. The plugin report happens on that thread too.
                            boolean success = dataChannel.setAudioOn(newStatus);
                            if(success) {
                                handleCameraPluginAvailable(pluginInfo);
                            } else {
                                // report the unchanged state back
                                audio.audioOn ^= true;
                                handleCameraPluginAvailable(pluginInfo);
                            }
                        });
                    }
                    break;
            }
            if (pluginData != null) {
                dataChannel.send(pluginData);
            }

        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            r = false;
        }
        return r;
    }

    /**
     * Unlike handleCameraLoginSuccess, this checks only that the channel exists, not that it is
     * connected.
     */
    public void selectChannel(NvCameraCMDSelectChannelReqV2 cmdSelectChannelReq) {
        if (dataChannel != null) {
            boolean isReplay = false;
            switch (cmdSelectChannelReq.taskType) {
                case REPLAY:
                    isReplay = true;
                    break;
            }
            // The first argument is 1 for a REPLAY request and 0 for any other task type, sent
            // with the stored start and end times.
            byte[] data = NvCameraIIProtocol.selectVideoChannel(isReplay ? 1 : 0, this.startVideoTime, this.endVideoTime);
            this.dataChannel.send(data);
        }
    }

    @Override
    public void readPluginInfo(ENvCameraPluginType type) throws Exception {
        LOG.info("read plugin: type:{}", type);
        // Only WIFILIST triggers a request. Its reply comes back as command 48 and is handled by
        // handleWiFiPluginInfo. A failed send is logged and not rethrown, and other types are only
        // logged.
        switch (type) {
            case WIFILIST:
                // command 48: request wifi info
                byte[] packet = NvCameraIIProtocol.getCameraCommand(48, new byte[0]);
                try {
                    dataChannel.send(packet);
                } catch (Exception e) {
                    LOG.warn(Throwables.getStackTraceAsString(e));
                }
                break;
            default:
                LOG.info("read plugin type:{} not supported", type);
        }
    }

    public boolean readPlugins(List<Integer> types, List<ENvCameraPluginType> pluginTypes) {
        // A null list counts as success, since there is nothing to read.
        if (pluginTypes == null) {
            return true;
        }

        // TODO not all plugin type have been handle
        boolean r = false;
        // The result turns true once any WIFILIST request is sent. A list that holds WIFILIST
        // twice sends two requests, and a list with no WIFILIST returns false.
        for (ENvCameraPluginType pluginType : pluginTypes) {
            switch (pluginType) {
                case WIFILIST:
                    byte[] packet = NvCameraIIProtocol.getCameraCommand(48, new byte[0]);
                    try {
                        dataChannel.send(packet);
                        r = true;
                    } catch (Exception e) {
                        LOG.warn(Throwables.getStackTraceAsString(e));
                    }
                    break;
            }
        }
        return r;
    }

    @Override
    public void sendMediaFrame(NvCameraMediaFrame mediaFrame) throws Exception {
        try {
            // Only audio frames are forwarded to the device, and video frames are ignored without
            // error.
            if (!mediaFrame.isAudioFrame()) {
                return;
            }
            // The packet is a 13-byte header plus the raw media data. For 320 bytes of data,
            // length is 333 and the size field below is 330.
            int length = 13 + mediaFrame.getMediaData().length;
            byte[] packet = new byte[length];
            // The first byte is the same type value that onDataReceived reads as audio data.
            packet[0] = 0x05;
            // A big-endian 16-bit size that counts every byte after the first three. For 330 it is
            // 0x01, 0x4A. Only the low 16 bits are kept, so the field is exact only for data up to
            // 65525 bytes.
            packet[1] = (byte) (((mediaFrame.getMediaData().length + 10) >> 8) & 0xFF);
            packet[2] = (byte) ((mediaFrame.getMediaData().length + 10) & 0xFF);
            packet[3] = (byte) 0x32;
            packet[4] = (byte) 0x30;
            // The presentation timestamp is written big-endian into bytes 5 to 8 and again,
            // identically, into bytes 9 to 12.
            packet[5] = (byte) (mediaFrame.getPTS() >> 24);
            packet[6] = (byte) (mediaFrame.getPTS() >> 16);
            packet[7] = (byte) (mediaFrame.getPTS() >> 8);
            packet[8] = (byte) (mediaFrame.getPTS());
            packet[9] = (byte) (mediaFrame.getPTS() >> 24);
            packet[10] = (byte) (mediaFrame.getPTS() >> 16);
            packet[11] = (byte) (mediaFrame.getPTS() >> 8);
            packet[12] = (byte) (mediaFrame.getPTS());
            System.arraycopy(mediaFrame.getMediaData(), 0, packet, 13, mediaFrame.getMediaData().length);
            // The serial number is read only for the debug log line below.
            String deviceId = config.getDevice().getSerialNumber();
            dataChannel.send((packet));
            LOG.debug("NPT_AUDIO_DATA ({} bytes) sent to {}.", packet.length, deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    //---------------------------------------------------------------------------
    // Implement of NvCameraIIVideoFilterSink
    //---------------------------------------------------------------------------
    @Override
    public void dataSunk(Object data) throws Exception {
        // A lone frame packet is an audio packet. It is wrapped as a non-video, non-key frame that
        // keeps its frame index.
        if (data instanceof NvCameraIIFramePacket) {
            NvCameraIIFramePacket packet = (NvCameraIIFramePacket)data;
            handleCameraIIMediaFrameAvailable(
                    new NvCameraMediaFrame(false, false, packet.getFrameIndex(), packet.getData()));
        } else if (data instanceof NvCameraIIVideoFrame) {
            // A video frame is the assembler's group of packets. Their payloads are joined in
            // order into one buffer.
            NvCameraIIVideoFrame videoFrame = (NvCameraIIVideoFrame)data;
            // The first pass sums the sizes so the buffer is allocated once. For packets of 1000
            // and 400 bytes, totalLen is 1400 and the second packet is copied at offset 1000.
            int totalLen = 0;
            for (NvCameraIIFramePacket packet : videoFrame.getPackets()) {
                totalLen += packet.getData().length;
            }
            byte[] resultData = new byte[totalLen];
            int offset = 0;
            for (NvCameraIIFramePacket packet : videoFrame.getPackets()) {
                System.arraycopy(packet.getData(), 0, resultData, offset, packet.getData().length);
                offset += packet.getData().length;
            }
            handleCameraIIMediaFrameAvailable(
                    new NvCameraMediaFrame(true, videoFrame.isKeyFrame(), videoFrame.getFrameIndex(), resultData));
        }
    }

    @Override
    public void exceptionCaught(Object handler, Throwable t) {
        // Pipeline exceptions are only logged. The session keeps running and no failure callback
        // is made.
        LOG.info("{}", Throwables.getStackTraceAsString(t));
    }

    //---------------------------------------------------------------------------
    // Implement of NvCameraIITransportSink
    //---------------------------------------------------------------------------
    @Override
    public void onDataReceived(byte[] data, NvCameraIITransportChannel sender) {
        try {
            // A parse failure or an error in any handler below is caught at the end of the method
            // and logged, so one bad packet does not stop the transport's receive path.
            NvCameraIIProtocolPacket protocolPacket = NvCameraIIProtocol.readPacket(data);
            int protocolType = protocolPacket.getType();
            byte[] protocolData = protocolPacket.getPayload();
            switch (protocolType) {
                case 5: // audio data
                    // Audio received before a channel is selected is discarded.
                    if (channelInfos == null) {
                        break;
                    }
                    NvCameraIIAudioData audioData = new NvCameraIIAudioData(protocolData);
                    NvCameraIIFramePacket framePacket = new NvCameraIIFramePacket(audioData);
                    pipeline.doAudioFilter(framePacket);
                    break;
                case 4: // video data
                    if (channelInfos == null) {
                        break;
                    }
                    NvCameraIIVideoData videoData = new NvCameraIIVideoData(protocolData);
                    // Header packets of the video stream are skipped. Only body packets reach the
                    // pipeline, tagged with the current channel generation.
                    if (!videoData.isHeader()) {
                        framePacket = new NvCameraIIFramePacket(videoData, channelGeneration);
                        pipeline.handleVideoData(framePacket);
                    }
                    break;
                case 2: // camera command
                    // The command byte and its payload are handled on the transport's receive
                    // thread.
                    handleNPTCameraCommand(sender, protocolData);
                    break;
                default:
                    LOG.info("Unsupported protocol packet type: {}", protocolPacket.getType());
                    break;
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    //---------------------------------------------------------------------------
    // Privates
    //---------------------------------------------------------------------------
    protected void handleNPTCameraCommand(NvCameraIITransportChannel sender, byte[] protocolData) {
        // The first payload byte is the command number, which matches the numbers this class
        // sends: 16 for channel info and 48 for Wi-Fi info. An empty payload throws here, and
        // onDataReceived catches it. Unknown commands are ignored.
        byte command = protocolData[0];
        switch (command) {
            case 22:
                LOG.info("video end");
                break;
            case 16:
                LOG.info("channel info available");
                handleVideoChannelInfo(sender, protocolData);
                break;
            case 80:
                LOG.info("control drive PTZ");
                break;
            case 48:
                LOG.info("wifi info available");
                handleWiFiPluginInfo(protocolData);
                break;
        }
    }

    /**
     * Picks one channel that fits the session's task, remembers it, and turns the reply into a
     * login result. The order of the steps matters, because selectedChannelId must be set before
     * handleCameraLoginSuccess sends the select request.
     */
    private void handleVideoChannelInfo(NvCameraIITransportChannel sender, byte[] data) {
        try {
            ENvCameraTaskType taskType = sender.getTaskType();
            ENvCameraConnectionType connectionType = sender.getConnectionType();
            // Drops the leading command byte so that readChannelInfo sees only the channel list.
            byte[] infoData = new byte[data.length - 1];
            System.arraycopy(data, 1, infoData, 0, infoData.length);
            List<NvCameraIIVideoChannel> channels = NvCameraIIProtocol.readChannelInfo(infoData);

            // TODO: select the required channel.
            NvCameraIIVideoChannel highDefChannel = null;
            if (channels != null) {
                for (NvCameraIIVideoChannel channel : channels) {
                    // A channel qualifies if its kind matches the task: live for LIVE, replay for
                    // REPLAY, and download for DOWNLOAD or CONFIG. Among the qualifying channels,
                    // chooseNewChannel decides whether a later one replaces the current pick.
                    if (((channel.isLive() && taskType == ENvCameraTaskType.LIVE)
                            || (channel.isReplay() && taskType == ENvCameraTaskType.REPLAY)
                            || (channel.isDownload() && (taskType == ENvCameraTaskType.DOWNLOAD || taskType == ENvCameraTaskType.CONFIG)))
                            && chooseNewChannel(connectionType, channel, highDefChannel)) {
                        highDefChannel = channel;
                    }
                }
            }
            if (highDefChannel != null) {
                // The chosen channel's generation replaces the value 2 used before, and it applies
                // to video packets that arrive from now on.
                channelGeneration = highDefChannel.getGeneration();
                int channelID = highDefChannel.getId();
                selectedChannelId = channelID;
                LOG.warn("select video channel: channelID:{}, task:{}, conn:{}", channelID, taskType, connectionType);

                // LIVE and REPLAY are selected by handleCameraLoginSuccess below, once their times
                // are synced, so no select packet is sent for them from here.
                if (taskType != ENvCameraTaskType.LIVE && taskType != ENvCameraTaskType.REPLAY) {
                    // DOWNLOAD and CONFIG are selected right away with the stored start and end
                    // times.
                    byte[] packet = NvCameraIIProtocol.selectVideoChannel(channelID, startVideoTime, endVideoTime);
                    sender.send(packet);
                }
            }
            // No channel matching the task, or a null list from readChannelInfo, ends in
            // handleCameraIIChannelsNotFound, and channelInfos stays null.
            if (highDefChannel == null) {
                handleCameraIIChannelsNotFound();
            } else {
                onCameraLoginSuccess();
                this.handleCameraLoginSuccess(config);
                // channelInfos is assigned only after login handling, and this assignment is what
                // lets onDataReceived start passing media to the pipeline.
                channelInfos = highDefChannel.getInfoList();
                handleCameraSelectedChannels(channelInfos);
            }
        } catch (NvCameraIIProtocolException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
        }
    }

    private void handleWiFiPluginInfo(byte[] data) {
        // Strips the command byte, the same way handleVideoChannelInfo does, before parsing the
        // Wi-Fi list.
        byte[] infoData = new byte[data.length - 1];
        System.arraycopy(data, 1, infoData, 0, infoData.length);
        List<NvCameraIIWifiInfo> wifiInfoList = NvCameraIIProtocol.readWifiInfo(infoData);
        // A null parse result reports nothing, while an empty list is still reported as an empty
        // Wi-Fi plugin.
        if (wifiInfoList != null) {
            List<NvCameraPluginParamWiFi> list = new ArrayList<>();
            for (NvCameraIIWifiInfo wifiInfo : wifiInfoList) {
                NvCameraPluginParamWiFi param = new NvCameraPluginParamWiFi();
                param.ssid = wifiInfo.getSsid();
                param.password = wifiInfo.getPassword();
                // The device reply fills in only the SSID, password and signal. Encryption is
                // always set to AUTO and hidden to false.
                param.cryptType = ENvCameraWiFiCryptType.AUTO;
                param.hidden = false;
                param.level = wifiInfo.getSignal();
                list.add(param);
            }
            NvCameraPluginParamWiFiList camPlugin = new NvCameraPluginParamWiFiList(list);
            handleCameraPluginAvailable(new NvCameraPluginInfo<>(0, camPlugin));
        }
    }

    /**
     * Returns true when the candidate should replace the current pick, and the first qualifying
     * channel always wins. On TCP_LAN a candidate wins if it is wider or has a higher bitrate:
     * with a current pick of 1280 wide at 1000, a 1920-wide channel at 800 replaces it. On other
     * transports a candidate wins if it is narrower or has a lower bitrate: a 640-wide channel at
     * 1200 replaces it. A channel equal in both keeps the earlier pick.
     */
    private boolean chooseNewChannel(ENvCameraConnectionType connectionType, NvCameraIIVideoChannel channel, NvCameraIIVideoChannel highDefChannel) {
        if (highDefChannel == null) {
            return true;
        }
        if (connectionType == ENvCameraConnectionType.TCP_LAN) {
            if (channel.getWidth() <= highDefChannel.getWidth() && !(channel.getBitrate() > highDefChannel.getBitrate())) {
                return false;
            }
        } else {
            if (channel.getWidth() >= highDefChannel.getWidth() && !(channel.getBitrate() < highDefChannel.getBitrate())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Tries LAN, UDP punching and relay in that order, and returns the first channel that reports
     * connected.
     */
    private static NvCameraIITransportChannel connect(NvCameraServiceConfig config) {
        NVLocalDeviceNode device = config.getDevice();

        NvAddressPair serverAddress = NvAddressPair.getInstance(device.serverAddr);
        // An unparsable server address fails at once, before any transport is tried.
        if (serverAddress == null) {
            return null;
        }

        NvCameraIITransportChannel channel = null;

        ENvCameraConnectionType[] connTypes = new ENvCameraConnectionType[]{
            ENvCameraConnectionType.TCP_LAN,
            ENvCameraConnectionType.UDP_PUNCH,
            ENvCameraConnectionType.TCP_TRAN
        };

        for (int i = 0; i < connTypes.length; i++) {
            channel = connect(config, serverAddress, connTypes[i]);
            // A null channel comes only from an interrupted wait in the single-type connect. It
            // ends the search at once and does not try the remaining types.
            if (channel == null) {
                return null;
            }
            if (channel.isConnected()) {
                LOG.info("Use {} for data transmission:{}", channel.getConnectionType(), device.serialNumber);
                return channel;
            }
        }

        LOG.warn("No data connection available.");
        return null;
    }

    /**
     * Builds one socket for the given transport, wraps it in a channel and calls connect. The
     * channel is returned even when connect failed, so the caller must check isConnected.
     */
    private static NvCameraIITransportChannel connect(NvCameraServiceConfig config, NvAddressPair serverAddress, ENvCameraConnectionType connectionType) {
        NVLocalDeviceNode device = config.getDevice();
        ENvCameraTaskType taskType = config.getTaskType();
        NVUserCredential credential = config.getKeyManager().getUserCredential();

        LOG.info("Device({},{}) Trying {}({}:{}) connection...", device.serialNumber, device.deviceName, connectionType, serverAddress.host, serverAddress.port);
        NvCameraIISocketTpl socket = createSocket(credential, device, serverAddress, connectionType, taskType);
        NvCameraIITransportChannel channel = new NvCameraIITransportChannel(config, socket);

        boolean connected = channel.connect();
        try {
            // After connect, the method waits 50 ms before returning the channel. If the wait is
            // interrupted, a connected channel is closed and null is returned.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            if (connected) {
                channel.disconnect();
            }

            channel = null;
        }

        return channel;
    }

    private static NvCameraIISocketTpl createSocket(NVUserCredential credential, NVLocalDeviceNode local, NvAddressPair serverAddress, ENvCameraConnectionType connType, ENvCameraTaskType taskType) {
        // A null type returns a null socket instead of throwing.
        if (connType == null) {
            LOG.warn("createSocket with null connectionType!");
            return null;
        }
        NvCameraIISocketTpl socket = null;
        switch (connType) {
            case TCP_LAN:
                socket = new NvCameraIILANSocket(credential, local, serverAddress, taskType);
                break;
            case TCP_TRAN:
                socket = new NvCameraIIRelaySocket(credential, local, serverAddress, taskType);
                break;
            case UDP_PUNCH:
                socket = new NvCameraIINATSocket(credential, local, serverAddress, taskType, 0);
                break;
            // Any type other than the three connect tries is rejected with
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException(String.format("%s is not supported!", connType));
        }

        return socket;
    }
}
